/*
 * Handles group-settings actions through QDGroupSettingModel: adding and removing members,
 * deleting a group, and asking whether a group may be deleted. Member lists are flattened into one
 * comma-separated string before they reach the model. Only the deletability check reports back,
 * passing the group status to the view if it is still alive. The other callbacks are empty.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.bean.response.homepage.CommunicationGroupOverResp;
import com.solsarix.szfjzxy.ui.contract.QDGroupSettingContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.QDGroupSettingModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class QDGroupSettingPresenter extends QDGroupSettingContract.Presenter {
    private WeakReference<QDGroupSettingContract.View> mWeakView;
    private QDGroupSettingModel mModel;

    public QDGroupSettingPresenter(QDGroupSettingContract.View view) {
        mWeakView = new WeakReference<QDGroupSettingContract.View>(view);
        mModel = new QDGroupSettingModel();
    }

    @Override
    public void addMembers(String groupId, List<String> userCodes) {
        mModel.addMembers(groupId, join(userCodes, ","), new IUICallback() {
            @Override
            public void onResponse(Object data) {
            }
        });
    }

    @Override
    public void delMembers(String groupId, List<String> userCodes) {
        // The list form joins the codes and forwards them to the string overload, so both paths
        // send the same request.
        delMembers(groupId, join(userCodes, ","));
    }

    public void delMembers(String groupId, String userCodes) {
        mModel.delMembers(groupId, userCodes, new IUICallback() {
            @Override
            public void onResponse(Object data) {

            }
        });
    }

    public void deleteGroup(String groupId){
        mModel.deleteGroup(groupId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
            }
        });
    }

    public void canDeleGroup(String groupId){
        mModel.canDeleGroup(groupId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mWeakView.get() != null) {
                    // The model's result arrives untyped. This cast assumes it is a
                    // CommunicationGroupOverResp and throws ClassCastException otherwise.
                    CommunicationGroupOverResp communicationGroupOverResp = (CommunicationGroupOverResp) data;
                    mWeakView.get().whetherRefreshUI(communicationGroupOverResp.getStatus());
                }
            }
        });
    }

    /**
     * Joins the same way as when adding members: ["u1","u2","u3"] becomes "u1,u2,u3", and an empty
     * list becomes "".
     */
    private String join(List<String> stringList, String separator) {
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
