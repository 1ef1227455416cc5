/*
 * Shows only those group sessions whose group is both stored locally and listed in the network
 * response. onActivityCreated creates the presenter and calls requestNetData. requestNetData
 * clears every filter list, reloads joined and self-created groups into mQDCurGroupList and
 * mQDCurDataList, and then calls haha on the presenter. dataRefreshDictTypeUI, the contract's view
 * callback, records the returned qdId values, sets mUseEnable and runs initData; until it does,
 * initData returns without loading anything. getAllSession overrides QDMsgFragment and applies the
 * two-list filter to the parent's sessions.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;

import com.solsarix.szfjzxy.bean.response.homepage.CommunicationGroupResp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.contract.homepage.CommunicationGroupContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.CommunicationGroupPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.database.QDGroupDao;

import java.util.ArrayList;
import java.util.List;

public class QDCommunicationGroupMsgFragment extends QDMsgFragment implements CommunicationGroupContract.View {

    private CommunicationGroupPresenter mCommunicationGroupPresenter;

    private LoadingDialogManager mLoadingDialogManager;

    /**
     * mQDCurGroupList holds local group ids alongside the groups in mQDCurDataList, while
     * mNetCurGroupList holds the qdId values from the network response.
     */
    private ArrayList<String> mQDCurGroupList = new ArrayList<String>();
    private ArrayList<QDGroup> mQDCurDataList = new ArrayList<QDGroup>();
    private ArrayList mNetCurGroupList = new ArrayList();
    private List<CommunicationGroupResp.RowsBean> mNetDataList = new ArrayList<>();

    private boolean mUseEnable = false;// 是否参与显示控制

    public static QDCommunicationGroupMsgFragment newInstance(boolean isFromLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromLogin", isFromLogin);
        bundle.putBoolean("type", false);
        QDCommunicationGroupMsgFragment fragment = new QDCommunicationGroupMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLoadingDialogManager = new LoadingDialogManager();
        mCommunicationGroupPresenter = new CommunicationGroupPresenter(this);
        requestNetData();// 请求网络,控制哪些群组需要显示
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestNetData() {
        // mUseEnable is reset first, so initData stays blocked until dataRefreshDictTypeUI runs
        // again with fresh network ids.
        mUseEnable = false;
        mQDCurGroupList.clear();
        mQDCurDataList.clear();
        mNetCurGroupList.clear();

        dealGroupList();// 处理群组信息,将群组存入当前临时数组。

        mCommunicationGroupPresenter.haha();
    }

    /**
     * A group that appears in both DAO lists is added twice here; getAllSession drops the second
     * copy through its arraySessionId check.
     */
    private void dealGroupList() {
        mQDCurGroupList.clear();
        // 已加入群组、自己创建的群组
        List<QDGroup> joinGroupList = QDGroupDao.getInstance().getJoinedGroupList();
        List<QDGroup> selfGroupList = QDGroupDao.getInstance().getSelfGroupList();

        for (QDGroup group : joinGroupList) {
            mQDCurGroupList.add(group.getId());
            mQDCurDataList.add(group);

            LogUtil.d("企达id ==  "+ group.getId());
        }

        for (QDGroup group : selfGroupList) {
            mQDCurGroupList.add(group.getId());
            mQDCurDataList.add(group);

            LogUtil.d("企达id ==  "+ group.getId());
        }
    }

    /**
     * Builds a placeholder session of type 2, the only type getAllSession keeps, with an empty
     * subject, for a permitted group that has no session yet.
     */
    private QDSession getQDSession(QDGroup group) {
        QDSession session = new QDSession();
        session.setType(2);
        session.setId(group.getId());
        session.setName(group.getName());
        session.setIcon(group.getIcon());
        session.setSubject("");

        return session;
    }

    /**
     * Works in two passes. First, existing type-2 sessions are kept only if their id is in both
     * the local and the network list. Second, a session is synthesized for each permitted local
     * group that still has none. Sessions of any other type are dropped. Example: local groups A,
     * B, C; network ids A, C; parent sessions A and B of type 2 plus a type-1 session X; the
     * result is A's session followed by a new session for C.
     */
    @Override
    protected List<QDSession> getAllSession() {
        List<QDSession> dataList = new ArrayList<QDSession>();
        ArrayList arraySessionId = new ArrayList();

        List<QDSession> sessionList = super.getAllSession();

        for (QDSession session : sessionList) {
            if (2 == session.getType()) {
                if (mQDCurGroupList.contains(session.getId()) && mNetCurGroupList.contains(session.getId())) {

                    dataList.add(session);
                    arraySessionId.add(session.getId());
                }
            }
        }

        for (QDGroup group : mQDCurDataList) {
            if (!arraySessionId.contains(group.getId())) {
                if (mNetCurGroupList.contains(group.getId())) {
                    QDSession session = getQDSession(group);
                    dataList.add(session);
                    arraySessionId.add(group.getId());
                }
            }
        }

        return dataList;
    }

    @Override
    public void initData() {
        if (mUseEnable == false) {
            return;
        }

        super.initData();
    }

    @Override
    public void dataRefreshDictTypeUI(List<CommunicationGroupResp.RowsBean> datas ) {
        // mNetCurGroupList is only appended to here; requestNetData is what clears it before a new
        // request.
        mNetDataList.clear();
        mNetDataList.addAll(datas);

        for (CommunicationGroupResp.RowsBean data : datas) {
            mNetCurGroupList.add(data.getQdId());
        }

        mUseEnable = true;
        this.initData();
    }

    @Override
    public void showWaitDialog(String msg) {
        mLoadingDialogManager.showWaitDialog(msg);

    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
