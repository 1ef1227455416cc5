/*
 * Changes the role of several group members in one call by joining their user codes into a
 * comma-separated string for QDGroupManagerModel. The flag is passed through unchanged. The
 * callback body is empty, so no view update follows the response.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.ui.contract.QDGroupManagerContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.QDGroupManagerModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class QDGroupManagerPresenter extends QDGroupManagerContract.Presenter {
    private WeakReference<QDGroupManagerContract.View> mWeakView;
    private QDGroupManagerModel mModel;

    public QDGroupManagerPresenter(QDGroupManagerContract.View view) {
        mWeakView = new WeakReference<QDGroupManagerContract.View>(view);
        mModel = new QDGroupManagerModel();
    }

    @Override
    public void changeRole(String groupId, List<String> userCodes, String flag) {
        mModel.changeRole(groupId, join(userCodes, ","), flag, new IUICallback() {
            @Override
            public void onResponse(Object data) {
            }
        });
    }
    /**
     * Joins the items without a trailing separator: ["a","b"] gives "a,b", a single item gives
     * just that item, and an empty list gives "". A null list throws NullPointerException.
     */
    private String join(List<String> stringList , String separator) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean bfirst = true;
        for (String string : stringList) {
            if (bfirst) {
                bfirst = false;
            } else {
                stringBuilder.append(separator);
            }
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }
}
