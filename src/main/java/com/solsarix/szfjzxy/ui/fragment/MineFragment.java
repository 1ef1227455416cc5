/*
 * Shows the signed-in user's profile page: a header with name, masked phone number, office name
 * and a round avatar, plus menu rows whose icon and label are filled in at runtime. onResume and
 * onHiddenChanged both refresh the header and decide whether the feedback row is shown, based on
 * IdentityHelp.isOfficeStaff(). Every click goes through one onViewClicked switch, which opens an
 * activity, confirms logout, or starts avatar picking. Avatar picking runs as a chain: permission
 * request, picker, onActivityResult, presenter upload, then refreshUploadHeadImg, which stores the
 * new URL in the cached UserInfoResp and reloads the image.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.RxPermissionsUtils;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.activity.mine.AboutAppActivity;
import com.solsarix.szfjzxy.ui.activity.mine.AccountSecurityActivity;
import com.solsarix.szfjzxy.ui.activity.mine.MyCollectionActivity;
import com.solsarix.szfjzxy.ui.activity.mine.QrCodeCardActivity;
import com.solsarix.szfjzxy.ui.activity.mine.perform.PerformObjectFbackActivity;
import com.solsarix.szfjzxy.ui.activity.mine.personal.PersonalInfoActivity;
import com.solsarix.szfjzxy.ui.contract.MineContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.fragment.base.MvpFragment;
import com.solsarix.szfjzxy.ui.presenter.MinePresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.dialog.ConfirmDialog;
import com.eldanix.base.util.QDUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.werb.pickphotoview.PickPhotoView;

import java.io.File;
import java.util.ArrayList;

public class MineFragment extends MvpFragment<IBaseView, MinePresenter> implements MineContract.View {

    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields live only as long as the view does.
     */
    private Unbinder unbinder;

    //用于展示或者隐藏包含我的反馈
    @BindView(R.id.interactionFeedbackLayout)
    RelativeLayout interactionFeedbackLayout;

    /**
     * These four labels are handed to fillLine for the menu rows; they are filled when the view is
     * bound, not when the fragment is created.
     */
    @BindString(R.string.my_collection)
    String strMy_collection;
    @BindString(R.string.about_application)
    String strAbout_application;
    @BindString(R.string.my_perform_feedback)
    String strMy_perform_feedback;
    @BindString(R.string.account_and_security)
    String strAccount_and_security;

    @BindView(R.id.main_my_head_iv)
    ImageView main_my_head_iv;//头像
    @BindView(R.id.main_my_name_tv)
    TextView main_my_name_tv;//昵称
    @BindView(R.id.main_my_distinction_tv)
    TextView main_my_distinction_tv;//界别
    @BindView(R.id.main_my_phone_tv)
    TextView main_my_phone_tv;//联系电话

    /**
     * Root view saved in onViewCreated; rows are looked up inside it, and fillAllLine does nothing
     * while it is still null.
     */
    private View mView;

    private final int SAOMA = 111;

    /**
     * Created in onViewCreated, so showWaitDialog and dissmisssWatiDialog must only be called
     * after the view exists.
     */
    private LoadingDialogManager mLoadingDialogManager;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding before returning means fields and click listeners are ready when onViewCreated
        // and onResume run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingDialogManager = new LoadingDialogManager();
        mView = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes to the cached user info made in activities opened from
        // here show up on return.
        fillAllLine();
        fillHeaderLayout();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment that was hidden with show/hide does not call onResume, so the header
        // and the feedback row are refreshed here instead.
        if (!hidden) {//展示
            fillHeaderLayout();
            // Office staff get no feedback row; everyone else gets it made visible and its icon
            // and label refilled.
            if (IdentityHelp.isOfficeStaff()) {
                interactionFeedbackLayout.setVisibility(View.GONE);// 机关人员的处理
            } else {
                interactionFeedbackLayout.setVisibility(View.VISIBLE);// 委员和代表
                fillLine(mView, R.id.interactionFeedbackLayout, R.drawable.yiyifankui, strMy_perform_feedback);
            }

        }
    }

    public void fillHeaderLayout() {
        // When no user is cached, nothing is updated and the header keeps whatever text it already
        // shows.
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        if (userInfoResp != null) {
            main_my_name_tv.setText(userInfoResp.getPsnName());//姓名
            String mobile = DataHelp.getValue(userInfoResp.getPsnMobile());
            // Only numbers longer than 10 characters are masked and shown. For 13812345678 the
            // result is 138****5678: the first three characters, four stars, then everything from
            // index 7. Shorter values leave the phone text unchanged.
            if (mobile != null && mobile.length() > 10) {
                mobile = userInfoResp.getPsnMobile().substring(0, 3) + "****" + userInfoResp.getPsnMobile().substring(7);
                main_my_phone_tv.setText("联系电话：" + mobile);//电话
            }
            // An empty photo URL leaves the current avatar in place rather than clearing it.
            if (!TextUtils.isEmpty(userInfoResp.getUserPhoto())) {
                headIvloadImgurl(userInfoResp.getUserPhoto());
            }
            // The office name is read from GlobalVariable, not from userInfoResp.
            main_my_distinction_tv.setText("界别：" + GlobalVariable.getAuthcodeUserinfoOfficeName());//界别
        }
    }

    /**
     * Loads the URL cropped to a circle and falls back to base_head_icon if loading fails. Any
     * exception thrown while starting the request is printed and ignored, so the header keeps its
     * previous image.
     */
    private void headIvloadImgurl(String url) {
        try {
            Glide.with(this).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.base_head_icon)
                    .into(main_my_head_iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row is a layout containing markerIv and infoTv. The feedback row is handled separately
     * because its visibility depends on the user's role.
     */
    private void fillAllLine() {
        if (mView == null) {
            return;
        }
        //收藏
        fillLine(mView, R.id.collectionLayout, R.drawable.wodeshoucang, strMy_collection);
        //用于展示或者隐藏包含我的反馈
        if (IdentityHelp.isOfficeStaff()) {
            interactionFeedbackLayout.setVisibility(View.GONE);// 机关人员的处理
        } else {
            interactionFeedbackLayout.setVisibility(View.VISIBLE);// 委员和代表
            fillLine(mView, R.id.interactionFeedbackLayout, R.drawable.yiyifankui, strMy_perform_feedback);
        }
        //账号与安全
        fillLine(mView, R.id.accountSecurityLayout, R.drawable.zhanghaoyuanquan, strAccount_and_security);
        //关于应用
        fillLine(mView, R.id.aboutAppLayout, R.drawable.guanyuyingyong, strAbout_application);
    }

    private void fillLine(View zView, int layoutRid, int iconRid, String infoStr) {
        // findViewById returns null for an id that is not in zView, and the calls below would then
        // throw, so every layoutRid passed in must exist and contain both child ids.
        View itemView = zView.findViewById(layoutRid);
        ImageView markerIv = itemView.findViewById(R.id.markerIv);
        markerIv.setImageDrawable(getResources().getDrawable(iconRid));
        TextView infoTv = itemView.findViewById(R.id.infoTv);
        infoTv.setText(infoStr);
    }

    // 检查权限及打开头像选择
    private void startPickPhotoBefore() {
        // Below API 23, permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //在相机权限许可完成后
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEachCombined emits a single Permission for all three. It is granted only if
            // all three are granted, and it has no rationale flag once any of them was denied with
            // "don't ask again".
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            startPickPhoto(true);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            RxPermissionsUtils.onDenie_later(getActivity(), rxPermissions, permission.name);
                        }
                    });
        } else {
            startPickPhoto(true);
        }
    }

    // 打开头像选择功能
    private void startPickPhoto(boolean isShowCamera) {
        // The picker allows exactly one image, confirms on a single tap and shows three columns.
        // Its result comes back through onActivityResult.
        new PickPhotoView.Builder(getActivity())
                //最大图片选择数量
                .setPickPhotoSize(1)
                //显示相机
                .setShowCamera(isShowCamera)
                //单风格
                .setSingleConfirm(true)
                .setSpanCount(3)
                .setLightStatusBar(true)
                .setStatusBarColor("#FFFFFF")
                .setToolbarColor("#FFFFFF")
                .setToolbarIconColor("#323232")
                //启动
                .start();
    }

    @OnClick({R.id.personalInfoLayout, R.id.collectionLayout, R.id.main_my_code_iv, R.id.accountSecurityLayout,
            R.id.aboutAppLayout, R.id.exitAccountBtn, R.id.interactionFeedbackLayout, R.id.main_my_head_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personalInfoLayout://个人信息
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.collectionLayout://我的收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.main_my_code_iv://二维码
                startActivity(new Intent(getActivity(), QrCodeCardActivity.class));
                break;
            case R.id.accountSecurityLayout://账号与安全
                startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
                break;
            case R.id.aboutAppLayout://关于应用
                startActivity(new Intent(getActivity(), AboutAppActivity.class));
                break;
            case R.id.exitAccountBtn://安全退出
                // Logout needs the network: when offline, only a toast is shown and no dialog
                // opens.
                if (!QDUtil.isNetworkAvailable(getContext())) {
                    ToastUtils.toastShortCenterMsg("当前网络不通畅");
                    return;
                }
                new ConfirmDialog.Builder(getActivity())
                        .setTitleStr("退出")
                        .setMessageStr("是否退出")
                        .setConfirmButton("退出", new ConfirmDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Order on confirm: QdHelper is told first, then the presenter
                                // sends the logout, then global state is cleared, and finally the
                                // login screen opens.
                                QdHelper.getInstance().wantExitQd();
                                //退出
                                mPresenter.logout();
                                GlobalVariable.logout();
                                LoginActivity.toLoginActivity();
                            }
                        })
                        .setCancelButton("取消", new ConfirmDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
                break;
            case R.id.interactionFeedbackLayout://我的反馈
                startActivity(new Intent(getActivity(), PerformObjectFbackActivity.class));
                break;
            case R.id.main_my_head_iv://选择头像
                startPickPhotoBefore();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 21793 and non-null data are handled; resultCode is not
        // checked. The chosen paths arrive as a serialized ArrayList under the picker's extra key.
        if (requestCode == 21793 && data != null) {
            ArrayList<String> picList = (ArrayList<String>) data.getSerializableExtra("intent_img_list_select");
            if (picList != null && picList.size() > 0) {
                // Each path is uploaded separately, and paths whose file no longer exists are
                // skipped. With the picker limited to one image, this is normally a single upload.
                for (int i = 0; i < picList.size(); i++) {
                    File file = new File(picList.get(i));
                    if (file.exists()) {
                        mPresenter.upLoadFile(file);
                    }
                }
            }
        }
    }


    @Override
    public void refreshUploadHeadImg(String fileUrl) {
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        if (userInfoResp != null) {
            userInfoResp.setUserPhoto(fileUrl);
        }
        headIvloadImgurl(fileUrl);
    }

    @Override
    public void logoutUI() {

    }

    @Override
    public void showWaitDialog(String waitMessage) {
        // Relies on mLoadingDialogManager already being created in onViewCreated.
        mLoadingDialogManager.showWaitDialog(waitMessage);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
