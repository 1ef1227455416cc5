/*
 * Fetches a group's detail, caches the response, and lets the view ask yes-or-no questions about
 * it. getGroupDetail must have succeeded before the query methods give real answers; until then,
 * each returns its default of false or an empty string. The cache is replaced only while the view
 * is alive, and a null response leaves the earlier value in place.
 */
package com.solsarix.szfjzxy.ui.presenter;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.response.homepage.CommunicationGroupOverResp;
import com.solsarix.szfjzxy.ui.contract.QdGroupActiveContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.QdGroupActiveModel;

import java.lang.ref.WeakReference;

public class QdGroupActivePresenter extends QdGroupActiveContract.Presenter {
    private WeakReference<QdGroupActiveContract.View> mWeakView;
    private QdGroupActiveModel mModel;
    private CommunicationGroupOverResp mCommunicationGroupOverResp;

    public QdGroupActivePresenter(QdGroupActiveContract.View view) {
        mWeakView = new WeakReference<QdGroupActiveContract.View>(view);
        mModel = new QdGroupActiveModel();
    }

    @Override
    public void getGroupDetail(String groupId) {
        mModel.getGroupDetail(groupId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                CommunicationGroupOverResp communicationGroupOverResp = (CommunicationGroupOverResp) data;
                if (communicationGroupOverResp == null) {
                    return;
                }
                if (mWeakView.get() != null) {
                    // Stored only when the view is alive, so a response that arrives after the
                    // screen is gone never updates the cache.
                    mCommunicationGroupOverResp = communicationGroupOverResp;
                    mWeakView.get().dataRefreshDictTypeUI();
                }
            }
        });
    }

    /**
     * 状态不为"1"时返回true，无数据时返回false
     */
    public boolean isOver(){
        if (mCommunicationGroupOverResp == null) {
            return false;
        }
        if (TextUtils.isEmpty(mCommunicationGroupOverResp.getStatus())) {
            return false;
        }
        // For example, status "1" gives false and "2" gives true. A null or empty status has
        // already returned false above.
        return !"1".equals(mCommunicationGroupOverResp.getStatus());
    }

    /**
     * 是否为群组（isGroup为"1"）
     */
    public boolean isShowWssyBtns(){
        if (mCommunicationGroupOverResp == null) {
            return false;
        }
        if (TextUtils.isEmpty(mCommunicationGroupOverResp.getIsGroup())) {
            return false;
        }
        // Only an exact "1" counts, so "0", "true" or a missing value all give false.
        return "1".equals(mCommunicationGroupOverResp.getIsGroup());
    }


    /**
     * 获取群组状态
     */
    public String getStatus(){
        if (mCommunicationGroupOverResp == null) {
            return "";
        }
        if (TextUtils.isEmpty(mCommunicationGroupOverResp.getStatus())) {
            return "";
        }

        return mCommunicationGroupOverResp.getStatus();
    }
}
