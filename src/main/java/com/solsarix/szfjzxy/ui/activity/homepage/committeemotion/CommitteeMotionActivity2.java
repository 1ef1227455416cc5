/*
 * Motion-list screen: a bottom RadioGroup and two second-line tabs (drafts and reconsider) switch
 * lists through CommitteeMotionHelper, and QBadgeView badges show per-category counts. The
 * presenter fetches the counts, which come back in dataRefreshUI. EventBus events trigger a
 * refetch, and a publish event is kept in mSuccessNext until the next onResume applies the
 * matching tab change. The video-course entry asks for storage permission, warns when on mobile
 * data, then downloads and plays a video.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionCountResp;
import com.solsarix.szfjzxy.event.CommitteeMotionFragRefreshMsgEvent;
import com.solsarix.szfjzxy.event.MotionPublishRefreshEvent;
import com.solsarix.szfjzxy.tool.utils.DisplayUtil;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils2;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.RxPermissionsUtils;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.CommVideoActivity;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.CommitteeMotionActContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.CommitteeMotionActPresenter;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class CommitteeMotionActivity2 extends MvpActivity<IBaseView, CommitteeMotionActPresenter> implements CommitteeMotionActContract.View {

    @BindView(R.id.bottom_navigation)
    RadioGroup mAhBottomNavigation;
    @BindView(R.id.tobeReconsiderTv)//待复议
            TextView tobeReconsiderTv;
    @BindView(R.id.draftsTv)//草稿箱
            TextView draftsTv;
    @BindView(R.id.draftsLayout)
    LinearLayout draftsLayout;
    @BindView(R.id.tobeReconsiderLayout)
    LinearLayout tobeReconsiderLayout;
    @BindView(R.id.withdrawCaseTv)//审核中
            TextView withdrawCaseTv;
    @BindView(R.id.registerTv)//待办理
            TextView registerTv;
    @BindView(R.id.alreadyDealtwithTv)//已提交
            TextView alreadyDealtwithTv;
    @BindView(R.id.tobeEvaluateTv)//待评价
            TextView tobeEvaluateTv;

    @BindView(R.id.withdrawCaseRB)
    RadioButton examineRB;  //底部导航
    @BindView(R.id.registerRB)
    RadioButton tobeDealtwithRB;
    @BindView(R.id.alreadyDealtwithRB)
    RadioButton alreadyDealtwithRB;
    @BindView(R.id.tobeEvaluateRB)
    RadioButton tobeEvaluateRB;
    /**
     * Last publish event, set on an EventBus thread and consumed (then cleared) by onResume, so
     * each event changes tabs at most once.
     */
    private MotionPublishRefreshEvent mSuccessNext;

    private CommitteeMotionHelper mCommitteeMotionHelper;
    /**
     * One badge per category; all six are created in initQBadgeView and updated together in
     * dataRefreshUI.
     */
    private QBadgeView withdrawCaseQBV; //审核
    private QBadgeView registerQBV;  //待办理
    private QBadgeView alreadyDealtwithQBV;
    private QBadgeView tobeEvaluateQBV;
    private QBadgeView draftsQBV;
    private QBadgeView tobeReconsiderQBV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_motion2);
        ButterKnife.bind(this);
        // The helper receives the bound RadioGroup, so ButterKnife.bind must already have run;
        // loadDefault gets the saved state to choose the initial page.
        mCommitteeMotionHelper = new CommitteeMotionHelper(this, mAhBottomNavigation);
        mCommitteeMotionHelper.loadDefault(savedInstanceState, mAhBottomNavigation);
        StatusbarUtil.initWhiteStatusBar(this, R.id.top_view, R.color.color003f81, android.R.color.white);
        // Sizes are in dp and are converted to pixels inside setRadioBtnDrawable; the image goes
        // above each button's text.
        setRadioBtnDrawable(examineRB,R.drawable.shenghezhong,33,30);
        setRadioBtnDrawable(tobeDealtwithRB,R.drawable.daibanzhong,33,33);
        setRadioBtnDrawable(alreadyDealtwithRB,R.drawable.ytj,33,33);
        setRadioBtnDrawable(tobeEvaluateRB,R.drawable.daipingjia,36,30);

        // The badges attach to views bound above, so this call must follow ButterKnife.bind.
        initQBadgeView();
        // Starts the presenter, whose count result reaches dataRefreshUI.
        mPresenter.start();
        //用于提交成功后刷新界面
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //只有提交的时候才会刷新界面
        if (mSuccessNext != null) {
            // A saved draft selects the drafts tab; any other submission resets both second-line
            // tabs to grey and lets the helper pick the page.
            if (mSuccessNext.isSaveDraft()) {//草稿箱
                secLineLayoutCLick(draftsTv, tobeReconsiderTv, R.id.draftsLayout);
            } else {
                secLineLayoutNormalColor();
                //重置
                mCommitteeMotionHelper.operationSuccessNext(this, mAhBottomNavigation, mSuccessNext);
            }
            mSuccessNext = null;
        }
    }

    /**
     * 接收动议是否重新申请或者申请广播并且更新红点页面
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(MotionPublishRefreshEvent event) {
        //重新获取
        LogUtil.d("重新获取红点数据 CommitteeMotionActivity2");
        // Refetches badge counts. Because the subscriber mode is ASYNC, this runs off the main
        // thread.
        mPresenter.getDistinctionList();
        mSuccessNext = event;

    }

    /**
     * 列表刷新消息，重新获取红点数据
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(CommitteeMotionFragRefreshMsgEvent event) {
        //重新获取
        LogUtil.d("重新获取红点数据 CommitteeMotionActivity2 2");
        mPresenter.getDistinctionList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public CommitteeMotionActPresenter createPresenter() {
        return new CommitteeMotionActPresenter();
    }

    /** 设置RadioButton drawable的大小 **/
    private void setRadioBtnDrawable(RadioButton radioButton, int drawable, int with, int hight){
        // Each call loads a fresh drawable, and its bounds must be set because
        // setCompoundDrawables draws with those bounds instead of the intrinsic size.
        Drawable drawable1 = getResources().getDrawable(drawable);
        // For example, 33 by 30 dp becomes the pixel bounds (0, 0, dip2px(33), dip2px(30)).
        drawable1.setBounds(0,0,
                DisplayUtil.dip2px(this, with),
                DisplayUtil.dip2px(this, hight));
        radioButton.setCompoundDrawables(null, drawable1, null,null);
    }


    @OnClick({R.id.apply_shuttle_upperLevelTv, R.id.draftsLayout, R.id.videoCourseTv, R.id.tobeReconsiderLayout, R.id.title_back_iv})
    public void onViewClicked(View view) {
        // Every view wired to onViewClicked in the binding class is routed through this switch.
        switch (view.getId()) {
            case R.id.draftsLayout://草稿
                secLineLayoutCLick(draftsTv, tobeReconsiderTv, view.getId());
                break;
            case R.id.videoCourseTv: //查看视频教程
                // Runtime permission requests exist only on API 23 and above; older versions go
                // straight to the traffic check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // requestEachCombined emits one Permission for both storage permissions. It is
                    // granted only when both are. If it is denied while a rationale may still be
                    // shown, nothing happens. If it is denied with no rationale possible,
                    // RxPermissionsUtils handles it.
                    rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {

                                    if (permission.granted) {
                                        showTrafficTips();
                                    } else if (!permission.shouldShowRequestPermissionRationale) {
                                        RxPermissionsUtils.onDenie_later(CommitteeMotionActivity2.this, rxPermissions, permission.name);

                                    }

                                }
                            });
                } else {
                    showTrafficTips();
                }
                break;
            case R.id.tobeReconsiderLayout://待复议
                secLineLayoutCLick(tobeReconsiderTv, draftsTv, view.getId());
                break;
            case R.id.apply_shuttle_upperLevelTv://动议申请
                Intent intent = new Intent(CommitteeMotionActivity2.this, MotionPublishActivity.class);
                startActivity(intent);
                break;
            case R.id.title_back_iv://返回
                finish();
                break;
            default:
                break;
        }
    }

    private void lookVideoCourse() {

        // the production server's upload; the backend's setting (cpp.domain) names the server
        Uri server = Uri.parse(Constants.KURLCppDomain);
        // The address uses only the scheme and authority of Constants.KURLCppDomain plus a fixed
        // path, so any path in that constant is ignored.
        FileDownloaderUtils2.downLoadFile(server.getScheme() + "://" + server.getEncodedAuthority() + "/cpp_upload/mp4/apptian.mp4", new FileDownloaderUtils2.FileDownloadInterface() {
            @Override
            public void downloadSuccess(String filealthPath) {
                // Plays the downloaded local file, not a stream.
                CommVideoActivity.startCommVideoUrl(CommitteeMotionActivity2.this, filealthPath, "name");
            }
        }, this);
    }

    @Override
    public void dataRefreshUI(CommitteeMotionCountResp countResp) {
        LogUtil.d("重新获取红点数据 并覆盖");
        setQBadgeViewValue(withdrawCaseQBV,countResp.getCheAnCount());
        setQBadgeViewValue(registerQBV,countResp.getLiAnCount());
        setQBadgeViewValue(alreadyDealtwithQBV,countResp.getYiTiJiaoCount());
        setQBadgeViewValue(tobeEvaluateQBV,countResp.getFanKuiCount());
        setQBadgeViewValue(draftsQBV,countResp.getCaoGaoCount());
        setQBadgeViewValue(tobeReconsiderQBV,countResp.getDaiFuyiCount());
    }

    private void initQBadgeView() {
        withdrawCaseQBV = new QBadgeView(this);
        // The first four badges sit at the top end of their bottom-tab labels.
        withdrawCaseQBV.bindTarget(withdrawCaseTv).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(13, 0, true);

        registerQBV = new QBadgeView(this);
        registerQBV.bindTarget(registerTv).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(13, 0, true);

        alreadyDealtwithQBV = new QBadgeView(this);
        alreadyDealtwithQBV.bindTarget(alreadyDealtwithTv).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(13, 0, true);

        tobeEvaluateQBV = new QBadgeView(this);
        tobeEvaluateQBV.bindTarget(tobeEvaluateTv).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(13, 0, true);

        draftsQBV=new QBadgeView(this);
        // The drafts and reconsider badges attach to the whole layout and are vertically centred
        // at its end.
        draftsQBV.bindTarget(draftsLayout).setBadgeGravity(Gravity.END|Gravity.CENTER_VERTICAL)
                .setGravityOffset(17,0,true);

        tobeReconsiderQBV=new QBadgeView(this);
        tobeReconsiderQBV.bindTarget(tobeReconsiderLayout).setBadgeGravity(Gravity.END|Gravity.CENTER_VERTICAL)
                .setGravityOffset(17,0,true);


    }

    /**
     * 设置标记红点的值
     */
    private void setQBadgeViewValue(QBadgeView qBadgeView, int count) {
        qBadgeView.setBadgeText(getBadgeText(count));
    }

    /**
     * 处理标记红点的值
     */
    private String getBadgeText(int count) {
        // Worked cases: -1 gives empty text, 0 gives "0", 42 gives "42", 150 gives "99+". Zero is
        // shown as text, not blanked.
        String text = "";
        if (count < 0) {
            return text;
        }
        if (count > 99) {
            text = "99+";
        } else if (0 <= count && count <= 99) {
            text = String.valueOf(count);
        }
        return text;
    }



    //两个页码状态的切换
    private void secLineLayoutCLick(TextView tvClick, TextView anotherTextView, int viewID) {
        // The clicked tab turns blue and the other turns grey. The helper then switches the list
        // for the given view id.
        tvClick.setTextColor(Color.parseColor("#015293"));
        //另一个变成灰色
        anotherTextView.setTextColor(Color.parseColor("#353535"));
        mCommitteeMotionHelper.lineLayoutCLick(this,mAhBottomNavigation,viewID);
    }
    //正常状态
    public void secLineLayoutNormalColor(){
        tobeReconsiderTv.setTextColor(Color.parseColor("#353535"));
        draftsTv.setTextColor(Color.parseColor("#353535"));

    }


    /**
     * 点击【观看视频教程】后弹出提醒是否需要使用移动流量
     */
    private void showTrafficTips() {
        // On mobile data a non-cancelable dialog needs confirmation before downloading; on any
        // other network or none, the download starts at once.
        if (isMobileTraffic()) {

            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("观看视频将使用移动流量")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            lookVideoCourse();
                        }
                    })
                    .setNeutralButton("取消", null)
                    .setCancelable(false)
                    .show();
        } else {
            lookVideoCourse();
        }
    }

    /**
     * 返回当前网络是否为移动流量
     *
     * @return 移动流量时为 true，WIFI 或无网络时为 false
     */
    private boolean isMobileTraffic() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo may return null when there is no connection, hence the null check
        // below.
        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni != null && ni.isConnected()) {
            String type = ni.getTypeName();

            // Only the type names "WIFI" and "MOBILE" are told apart; any other connected type
            // falls through to false.
            if (type.equalsIgnoreCase("WIFI")) {
                return false;
            } else if (type.equalsIgnoreCase("MOBILE")) {
                return true;
            }
        }
        return false;
    }

}
