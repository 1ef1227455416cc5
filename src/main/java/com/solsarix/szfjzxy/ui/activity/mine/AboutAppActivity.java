/*
 * Renders the app's about screen. It shows the installed version name prefixed with "V", hides the
 * feedback row, and draws a QR code for the app download page. The QR bitmap is generated on a new
 * thread and applied on the main thread. The clicks dispatched by onViewClicked open the terms
 * page through ARouter or run the inherited version check, except on builds where
 * BuildApps.isNfc() is true.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.BuildApps;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.qd.teamwork.qrcode.QRCodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;


public class AboutAppActivity extends BaseActivity {

    @BindView(R.id.about_app_versionTv)
    TextView mAbout_app_versionTv;
    @BindView(R.id.debug_ip_tv)
    TextView debug_ip_tv;

    @BindView(R.id.downloadQrcode)
    ImageView mDownloadQrcode;
    @BindView(R.id.downloadDesTv)
    TextView downloadDesTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        ButterKnife.bind(this);
        // Shows packageName(), for example "V2.3.1" when versionName is "2.3.1".
        mAbout_app_versionTv.setText(packageName());
        // The row is hidden, but its click case below is still wired through the view binding.
        findViewById(R.id.about_app_opinion_feedback_layout).setVisibility(View.GONE);
        delayShow();
    }

    private void delayShow() {

        final String downloadUrl = Constants.KURLCppDomain + "/static/AppPage/appdownload/index.html";
        if (TextUtils.isEmpty(downloadUrl)) {
            mDownloadQrcode.setVisibility(View.GONE);
            downloadDesTv.setVisibility(View.GONE);
            return;
        }
        // Emits the URL once and then completes. The first observeOn moves the map step onto a new
        // thread so QR encoding stays off the UI thread. The second observeOn brings the bitmap
        // back to the main thread, because views may only be changed there.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(downloadUrl);
                emitter.onComplete();
            }
        }).observeOn(Schedulers.newThread()).map(new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String content) throws Exception {
                // Encodes the URL as a 400×400 pixel bitmap.
                return QRCodeUtils.generateImage(content, 400, 400, null);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                mDownloadQrcode.setImageBitmap(bitmap);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        debug();
    }

    private void debug() {

    }

    /**
     * Looks up this app's own PackageInfo. If the lookup throws NameNotFoundException, the version
     * stays null and string concatenation returns "Vnull".
     */
    public String packageName() {
        PackageManager manager = this.getPackageManager();
        String mPackageVersion = null;
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            mPackageVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "V" + mPackageVersion;
    }

    /**
     * Dispatches by view id. The terms row opens CommonWebActivity with "title" and "url" extras,
     * the feedback row shows a toast, and the version row runs the update check.
     */
    @OnClick({R.id.about_app_function_introduction_layout, R.id.about_app_opinion_feedback_layout,R.id.about_app_checkversionTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_app_function_introduction_layout:
                ARouter.getInstance()
                        .build("/home/CommonWebActivity")
                        .withString("title", "服务条款")
                        .withString("url", Constants.KURLCppDomain + "/static/yszc/fwxy.html")
                        .navigation();
                break;
            case R.id.about_app_opinion_feedback_layout:
                ToastUtils.toastShortCenterMsg("功能正在开发中...");
                break;
            case R.id.about_app_checkversionTv:
                // On these builds a message is shown and the method returns before requestVersion
                // is reached.
                if (BuildApps.isNfc()){
                    showMyToast("当前设备不支持应用内更新");
                    return;
                }
                requestVersion(true);
                break;
        }
    }
}
