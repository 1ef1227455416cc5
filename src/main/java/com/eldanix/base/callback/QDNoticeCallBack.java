/*
 * Listener handed each notice as a QDMessage.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDMessage;

public interface QDNoticeCallBack {
    void onNotice(QDMessage message);
}
