/*
 * Bundles an agenda response object with a text value and an int position. All three are fixed at
 * construction, and the class has getters only, so an instance cannot change after it is built.
 */
package com.solsarix.szfjzxy.event;

import com.solsarix.szfjzxy.bean.response.notice.NoticeActAgendaResp;

public class NoticeActAgendaEvent {

    private NoticeActAgendaResp mData;

    public NoticeActAgendaResp getData() {
        return mData;
    }

    public String getEtContent() {
        return etContent;
    }

    public int getPosition() {
        return position;
    }

    private String etContent;

    private int position;

    public NoticeActAgendaEvent(NoticeActAgendaResp data, String etContent, int position) {
        mData = data;
        this.etContent = etContent;
        this.position = position;
    }


}
