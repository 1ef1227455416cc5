/*
 * Shows the crash screen that CustomActivityOnCrash opens after the app crashes. onCreate binds
 * the views, colours the status placeholder and reads the crash details from the launch intent.
 * The full report goes to Logger, and the config kept from the intent lets the restart button
 * relaunch the app.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.solsarix.szfjzxy.R;
import com.orhanobut.logger.Logger;

/**
 * 程序崩溃信息显示
 */
public class MyErrorActivity extends BaseActivity {

    @BindView(R.id.common_status_view)
    View statusView;

    private Unbinder unbinder;
    /**
     * Null until initData reads it from the intent; while it is null the restart button does
     * nothing.
     */
    CaocConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_error);
        setImmersionStatus(false, 0);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Get information about the Crash
        CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        String fullLog = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // Only the combined details string is logged, at error level, behind a fixed prefix.
        Logger.e("程序崩溃日志==>" + fullLog);
    }

    private void initView() {
        // Colours the status placeholder view white.
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after the superclass teardown clears the bound view field and the restart
        // listener.
        unbinder.unbind();
    }

    @OnClick(R.id.my_error_restart_tv)
    public void onViewClicked(View view) {
        // The app is restarted only when the crash config names a restart activity; otherwise the
        // tap is ignored and the screen stays.
        if (view.getId() == R.id.my_error_restart_tv) {
            if (config != null) {
                if (config.getRestartActivityClass() != null) {
                    CustomActivityOnCrash.restartApplication(this, config);
                }
            }
        }
    }
}
