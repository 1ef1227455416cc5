/*
 * Shows a web page with no title bar and an immersive status bar. After the base class creates the
 * web view, onCreate inflates the layout, binds the container, initialises ImmersionBar with its
 * defaults, attaches the web view and loads the url from the launch intent. Only the url field of
 * Commx5webData is read here, so its title and HTML are ignored.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;

/**
 * 沉浸式的单独页面
 */
public class ImmersiveX5WebActivity extends BaseX5WebActivity {


    @BindView(R.id.webView1)
    ViewGroup mViewParent;

    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immersive_x5_web);
        ButterKnife.bind(this);
        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        // The status bar is configured before the web view is attached and the page load starts.
        mImmersionBar.init();
        addX5WebView(mViewParent);
        initUI();
    }

    private void initUI() {
        Intent intent = getIntent();
        Commx5webData mCommx5webData = (Commx5webData) intent.getSerializableExtra("INTENT_KEY_X5_WEB_DATA");
        // A missing extra, or an empty url below, leaves the page blank.
        if (mCommx5webData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mCommx5webData.getUrl())) {
            loadUrl(mCommx5webData.getUrl());
        }
    }

    /**
     * Uses the same extra key that initUI reads; the data travels as a Serializable.
     */
    public static void startImmersiveX5Web(Activity context, Commx5webData mCommx5webData) {
        Intent intent = new Intent(context, ImmersiveX5WebActivity.class);
        intent.putExtra("INTENT_KEY_X5_WEB_DATA", mCommx5webData);
        context.startActivity(intent);
    }
}
