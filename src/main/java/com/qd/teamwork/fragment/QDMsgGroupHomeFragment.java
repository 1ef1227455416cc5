package com.qd.teamwork.fragment;

/**
 * The chat tab of the app's main screen.
 */
public class QDMsgGroupHomeFragment extends QDMsgGroupFragment {

    public static QDMsgGroupHomeFragment newInstance(boolean isFromLogin) {
        QDMsgGroupHomeFragment fragment = new QDMsgGroupHomeFragment();
        fragment.setArguments(args(isFromLogin));
        return fragment;
    }
}
