package com.solsarix.szfjzxy.ui.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.update.VersionCheckListBean;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.contract.my.VersionCheckContract;
import com.solsarix.szfjzxy.ui.presenter.my.VersionCheckPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.WPSwipeRefreshLayout;
import com.werb.pickphotoview.PickPhotoView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

/**
 * Base of the app's screens: the helpers of BaseFragment/BaseCacheFragment for activities
 * (toasts, progress and wait dialogs, list set-up and paging, QR scan, version info), the status
 * bar helpers, the photo picker, the version check, and ARouter's extras injected on create.
 */
public abstract class BaseActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnRefreshListener, VersionCheckContract.View {

    public final int REQUEST_CODE_SCAN = 478;
    private Dialog mProgress;
    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fills the @Autowired fields from the extras the route carried
        ARouter.getInstance().inject(this);
    }

    protected Context getActivityContext() {
        return this;
    }

    protected void showMyToast(String message) {
        if (MyStringUtils.isNotBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- status bar

    /**
     * Status bar drawn over the content, with dark or light text.
     */
    protected void setImmersionStatus(boolean isDarkFont, float statusAlpha) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(isDarkFont, statusAlpha).init();
    }

    /**
     * As above, and the keyboard's opening and closing is told to the listener.
     */
    protected void setImmersionStatus(boolean isDarkFont, float statusAlpha, MyOnKeyboardChange keyboardChange) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(isDarkFont, statusAlpha)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    if (keyboardChange != null) {
                        keyboardChange.onKeyboardChange(isPopup, keyboardHeight);
                    }
                })
                .init();
    }

    /**
     * The view standing under the status bar gets its height and the colour.
     */
    protected void setStatusView(View statusView, int color) {
        fillStatusView(statusView, color);
    }

    /**
     * For a status view inside a RelativeLayout.
     */
    protected void setStatusViewR(View statusView, int color) {
        fillStatusView(statusView, color);
    }

    /**
     * For a status view whose screen keeps dark text on its bar.
     */
    protected void setStatusView2(View statusView, int color) {
        fillStatusView(statusView, color);
    }

    private void fillStatusView(View statusView, int color) {
        if (statusView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        if (lp != null) {
            lp.height = ImmersionBar.getStatusBarHeight(this);
            statusView.setLayoutParams(lp);
        }
        statusView.setBackgroundColor(color);
    }

    // ---- lists

    protected void initRecycleView(WPSwipeRefreshLayout mSwipeRefreshLayout, RecyclerView mRecyclerView) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void initSmartRecycleView(SmartRefreshLayout smartRefreshLayout, RecyclerView mRecyclerView) {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 分页加载后刷新适配器
     */
    protected void paging(BaseQuickAdapter baseQuickAdapter, int pageIndex, int pageSize) {
        try {
            if (pageIndex == 1) {
                baseQuickAdapter.notifyDataSetChanged();
            } else {
                if (baseQuickAdapter.getData().size() % pageSize == 0) {
                    baseQuickAdapter.notifyItemRangeChanged(baseQuickAdapter.getData().size() - pageSize, baseQuickAdapter.getData().size());
                } else {
                    baseQuickAdapter.notifyItemRangeChanged((baseQuickAdapter.getData().size()) - baseQuickAdapter.getData().size() % pageSize, baseQuickAdapter.getData().size());
                }
            }
            baseQuickAdapter.loadMoreComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    // ---- dialogs

    protected void showProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            return;
        }
        mProgress = new Dialog(this, R.style.dialog_style1);
        mProgress.setContentView(R.layout.dialog_progress);
        mProgress.show();
        mProgress.setCanceledOnTouchOutside(false);
    }

    protected void dismissProgress() {
        try {
            if (mProgress != null && mProgress.isShowing()) {
                mProgress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWaitDialog(String message) {
        if (mLoadingDialogManager == null) {
            mLoadingDialogManager = new LoadingDialogManager();
        }
        mLoadingDialogManager.showWaitDialog(message);
    }

    @Override
    public void dissmisssWatiDialog() {
        if (mLoadingDialogManager != null) {
            mLoadingDialogManager.dissmisssWatiDialog();
        }
    }

    // ---- scan, photos, version

    public void openScanQrCodeUI() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Up to size photos; the paths come back to onActivityResult.
     */
    protected void startPickPhoto(Activity activity, int size) {
        new PickPhotoView.Builder(activity)
                .setPickPhotoSize(size)
                .setShowCamera(true)
                .setSpanCount(4)
                .setLightStatusBar(true)
                .start();
    }

    /**
     * Asks the server for the newest version; a newer one opens the update prompt.
     */
    protected void requestVersion(boolean isShowFail) {
        new VersionCheckPresenter(this).toCheckVersion(isShowFail);
    }

    @Override
    public void versionData(List<VersionCheckListBean> resp, boolean isChecking) {
    }

    /**
     * An 11-digit mobile number starting with 1; otherwise a toast says what is wrong.
     */
    protected boolean judgePhoneNums(String phoneNums) {
        if (TextUtils.isEmpty(phoneNums)) {
            showMyToast("请输入手机号码");
            return false;
        }
        if (!phoneNums.matches("^1\\d{10}$")) {
            showMyToast("手机号码格式不正确");
            return false;
        }
        return true;
    }

    // ---- device and version info

    protected String imei() {
        return Build.SERIAL;
    }

    protected int getVersionCode() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    protected String getVersionName() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 1 for a tablet (diagonal of 8 inches or more), else -1.
     */
    protected int isPadParam() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double diagonal = Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2));
        return (diagonal / dm.densityDpi >= 8) ? 1 : -1;
    }

    protected boolean isHeng() {
        return getResources().getConfiguration().orientation == 2;
    }

    protected void openBrowser(String urlStr) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
    }
}
