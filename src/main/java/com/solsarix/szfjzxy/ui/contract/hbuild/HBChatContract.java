/*
 * Model, view and presenter interfaces for a chat screen. The presenter's two methods take the
 * same arguments as the model's, which add an IUICallback. The view receives message lists or a
 * single ChatListResp.
 */
package com.solsarix.szfjzxy.ui.contract.hbuild;

import com.solsarix.szfjzxy.bean.response.hbuild.ChatListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

public class HBChatContract {
    public interface Model {
        /**
         * lastMsgId and pageSize are strings here, not numbers.
         */
        void getMsgList(String chatId,String lastMsgId, String pageSize, IUICallback callback);

        void toSendMsg(String content, IUICallback callback);
    }

    public interface View extends IWaitView {
        /**
         * The isRefresh flag lets one method take both a fresh list and a further page.
         */
        void dataRefreshUI(List<ChatListResp> data, boolean isRefresh);

        void addSendId(ChatListResp chatListResp);
    }

    public interface Presenter {
        void getMsgList(String chatId,String lastMsgId, String pageSize);

        void toSendMsg(String content);
    }
}
