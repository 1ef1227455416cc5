package com.solsarix.szfjzxy.tool.utils;

import android.app.Dialog;

import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.AreaQdFilterModel;

import java.util.List;

/**
 * The chat groups and chat users of the current area, fetched after login; the chat screens wait
 * for them before they list or search contacts.
 */
public class AreaQdHelper {

    public interface RequestOver {
        void over();
    }

    private static final AreaQdHelper instance = new AreaQdHelper();

    private final AreaQdFilterModel mModel = new AreaQdFilterModel();
    private List<String> mGroupIds;
    private List<String> mUserIds;

    private AreaQdHelper() {
    }

    public static AreaQdHelper getInstance() {
        return instance;
    }

    /**
     * Requests both id lists and keeps them.
     */
    public void onlyRequest() {
        request(null);
    }

    /**
     * Requests both id lists; over runs once both have answered (or failed).
     */
    public void request(RequestOver over) {
        final int[] pending = {2};
        Runnable done = () -> {
            if (--pending[0] == 0 && over != null) {
                over.over();
            }
        };
        mModel.getGroupList("AreaQdHelper.group", new IUICallback() {
            @Override
            public void onResponse(Object data) {
                mGroupIds = (List<String>) data;
                AreaQdFilter.getInstance().setGroupList(mGroupIds);
            }

            @Override
            public void onNetFinally() {
                done.run();
            }
        });
        mModel.getPeopleList("AreaQdHelper.people", new IUICallback() {
            @Override
            public void onResponse(Object data) {
                mUserIds = (List<String>) data;
                AreaQdFilter.getInstance().setPeopleList(mUserIds);
            }

            @Override
            public void onNetFinally() {
                done.run();
            }
        });
    }

    /**
     * Runs over at once when the lists are there; else shows the dialog and fetches them first.
     */
    public void needFilterData(Dialog dialog, RequestOver over) {
        if (mGroupIds != null && mUserIds != null) {
            over.over();
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        request(over);
    }
}
