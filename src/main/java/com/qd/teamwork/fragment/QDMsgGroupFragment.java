/*
 * Reuses the whole session list of QDMsgFragment unchanged and adds only a factory that stores
 * isFromLogin in the arguments Bundle.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;

/**
 * 群聊(会话)列表fragment, hosted by the chat screens of the app.
 */
public class QDMsgGroupFragment extends QDMsgFragment {

    public static QDMsgGroupFragment newInstance(boolean isFromLogin) {
        QDMsgGroupFragment fragment = new QDMsgGroupFragment();
        fragment.setArguments(args(isFromLogin));
        return fragment;
    }

    /**
     * Package-private so subclass factories build the same Bundle with the same key.
     */
    static Bundle args(boolean isFromLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromLogin", isFromLogin);
        return bundle;
    }
}
