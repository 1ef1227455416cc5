/*
 * Keeps one shared record of the user's area and identity entries and of the active one, and
 * drives the two-level picker used to switch between them. init() groups the global entry list
 * into per-area lists in mDataList, then finds the entry AccessHelp holds as active to fill
 * mAreaId, mPsnIdentity and mAreaName. showAreaIdentity() builds the picker's two label levels
 * from those groups, and building them also computes the preselected positions. A confirmed choice
 * asks the presenter for a new token. Its callback stores the response and the new entry in
 * AccessHelp and StorageHelp, re-reads the active entry and shows the new area name.
 */
package com.solsarix.szfjzxy.bean.response;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.HomeTabPresenter;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地管理当前组织机构和人员身份
 */
public class AuthcodeHelp {

    /**
     * Stays "" until setCurAreaIdentity matches an entry, so getAreaName() returns it unchanged
     * before init() or when nothing matches.
     */
    private String mAreaName = "";
    /**
     * One inner list per run of consecutive entries with the same areaId; the outer and inner
     * indexes are the picker's first and second level positions, which the selection callback uses
     * directly.
     */
    private ArrayList<ArrayList<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean>> mDataList = new ArrayList<>();

    /**
     * 当前区域和人员身份
     */
    private String mAreaId;
    /**
     * Both stay null until a match is found; null matches no entry, so nothing is preselected by
     * match.
     */
    private String mPsnIdentity;

    /**
     * Written only as a side effect of getPickerParam1 and getPickerParam2 and never reset, so
     * when nothing matches they keep an earlier value (0 at first).
     */
    private int itemIndex0;
    private int itemIndex1;

    /**
     * volatile lets the double-checked locking in getInstance() hand a fully built instance to
     * other threads.
     */
    private static volatile AuthcodeHelp instance;
    private AuthcodeHelp() {}
    public static AuthcodeHelp getInstance() {
        if(instance == null) {
            synchronized (AuthcodeHelp.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if(instance == null) {
                    instance = new AuthcodeHelp();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing else in this class rebuilds mDataList, so call this again whenever the global entry
     * list changes.
     */
    public void init() {
        setDatalist();
        setCurAreaIdentity();
    }

    /**
     * 当前组织机构和人员身份数据
     */
    private void setCurAreaIdentity() {
        List<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> authcodeAreaPsnIdentityList
                = GlobalVariable.getAuthcodeAreaPsnIdentityList();
        final int size = authcodeAreaPsnIdentityList.size();
        // The active entry is read from AccessHelp, which is why the token callback must store the
        // new entry there before calling this method.
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean
                bean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        // The loop does not stop at a match, so among duplicates the last entry wins; with no
        // match the three fields keep their earlier values.
        for (int i = 0; i < size; i++) {
            AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean component
                    = authcodeAreaPsnIdentityList.get(i);
            // Uses the same non-empty test as setDatalist, so a matched entry is one that also
            // appears in the picker groups.
            if(component != null
                    && !TextUtils.isEmpty(component.getAreaId())
                    && !TextUtils.isEmpty(component.getPsnIdentity())
                    && !TextUtils.isEmpty(component.getAreaName())
                    && component.getAreaId().equals(bean.getAreaId())
                    && component.getPsnIdentity().equals(bean.getPsnIdentity())
            ) {
                mAreaName = component.getAreaName();
                mAreaId = component.getAreaId();
                mPsnIdentity = component.getPsnIdentity();
            }
        }
    }

    public String getAreaName() {
        return mAreaName;
    }

    /**
     * Pick 数据列表
     */
    private void setDatalist() {
        // Cleared first so repeated init() calls do not append duplicate groups.
        mDataList.clear();
        List<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> authcodeAreaPsnIdentityList = GlobalVariable.getAuthcodeAreaPsnIdentityList();
        int size = authcodeAreaPsnIdentityList.size();
        ArrayList<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> areaGroup = new ArrayList<>();
        String areaId = "";
        for (int i = 0; i < size; i++) {
            AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean = authcodeAreaPsnIdentityList.get(i);
            // Entries without an areaId, area name or identity are dropped and do not close the
            // current group, so the picker lists hold every entry of mDataList at its index.
            if(bean == null || TextUtils.isEmpty(bean.getAreaId())
                    || TextUtils.isEmpty(bean.getAreaName())
                    || TextUtils.isEmpty(bean.getPsnIdentity())){
                continue;
            }
            // Only consecutive runs are grouped: entries A, A, B, A give three groups [A, A], [B],
            // [A], and area A then appears twice in the first picker level.
            if(!bean.getAreaId().equals(areaId)){
                areaId = bean.getAreaId();
                areaGroup = new ArrayList<>();
                mDataList.add(areaGroup);
            }
            areaGroup.add(bean);
        }
        Logger.d("rtsList  = " + mDataList);
    }

    /**
     * 选择器一级数据：区域名称
     */
    private List getPickerParam1() {
        // Index i here matches mDataList index i, since every group is non-empty and its first
        // entry already passed the non-empty checks.
        List areaNames = new ArrayList<>();
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> areaGroup = mDataList.get(i);
            if(areaGroup.size() > 0) {
                AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean = areaGroup.get(0);
                if(bean != null) {
                    if(!TextUtils.isEmpty(bean.getAreaName())
                            && !TextUtils.isEmpty(bean.getAreaId())) {

                        areaNames.add(bean.getAreaName());

                        // If the current area appears in several groups, the last group's index
                        // wins.
                        if(bean.getAreaId().equals(mAreaId)) {
                            itemIndex0 = i;
                        }
                    }
                }
            }
        }
        return areaNames;
    }
    /**
     * 选择器二级数据：各区域下的人员身份
     */
    private List getPickerParam2() {
        // One label list per group in mDataList order, so identityLists.get(i).get(j) labels
        // mDataList.get(i).get(j).
        List identityLists = new ArrayList<>();
        int size0 = mDataList.size();
        for (int i = 0; i < size0; i++) {

            ArrayList<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> areaGroup = mDataList.get(i);

            int size1 = areaGroup.size();
            List identityLabels = new ArrayList<>();

            for (int j = 0; j < size1; j++) {

                AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean = areaGroup.get(j);
                if(bean != null) {
                    if(!TextUtils.isEmpty(bean.getAreaName())
                            && !TextUtils.isEmpty(bean.getPsnIdentity())) {
                        identityLabels.add(bean.getPsnIdentityLabel());

                        // Relies on itemIndex0 having been set by getPickerParam1 first, so only
                        // the current area's group can set itemIndex1; with groups [A:x, A:y],
                        // [B:z] and active A/y, the result is itemIndex0 = 0, itemIndex1 = 1.
                        if (itemIndex0 == i &&
                                bean.getPsnIdentity().equals(mPsnIdentity)) {
                            itemIndex1 = j;
                        }
                    }
                }
            }
            identityLists.add(identityLabels);
        }
        return identityLists;
    }

    /**
     * 弹出对话框选择区域
     */
    public void showAreaIdentity(Context context, TextView areaTv, HomeTabPresenter presenter) {
        // Java evaluates arguments left to right, so both list builders update itemIndex0 and
        // itemIndex1 before those fields are read.
        TimePickerHelp.showAreaIdentity(context, getPickerParam1(), getPickerParam2(), itemIndex0, itemIndex1, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 and option2 index mDataList directly, which depends on the label lists
                // matching it position for position; options3 is unused.
                AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean
                        areaPsnIdentityListBean = mDataList.get(options1).get(option2);
                if(areaPsnIdentityListBean == null){
                    ToastUtils.toastShortCenterMsg("无法切换");
                    return;
                }

                // The comparison uses the values in GlobalVariable, not mAreaId and mPsnIdentity.
                String conditionOldAreaId = GlobalVariable.getAuthcodeAreaId();
                String conditionOldOfiiceType = GlobalVariable.getAuthcodeUserOfiiceType();
                // 区域和身份都未变化时不切换
                if(conditionOldAreaId.equals(areaPsnIdentityListBean.getAreaId())
                    && conditionOldOfiiceType.equals(areaPsnIdentityListBean.getPsnIdentity()))
                {
                    return;
                }

                // Nothing local changes until updateToken calls back.
                presenter.updateToken(areaPsnIdentityListBean, (resp) -> {
                    StorageHelp.getInstance().saveUpdateTokenRespLocal(resp);
                    AccessHelp.getInstance().setUpdateTokenResp(resp);

                    // Must precede setCurAreaIdentity, which reads the active entry from
                    // AccessHelp to find the new mAreaName.
                    AccessHelp.getInstance().setAreaPsnIdentityListBean(areaPsnIdentityListBean);
                    StorageHelp.getInstance().saveAreaPsnIdentityListBean(areaPsnIdentityListBean);

                    setCurAreaIdentity();
                    // If the new entry has no match in the global list, the previous name is
                    // shown.
                    areaTv.setText(mAreaName);
                });
            }
        });
    }
}
