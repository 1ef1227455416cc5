/*
 * Shows a web page under its own title row, with a fixed status bar colour. After the base class
 * creates the web view, onCreate inflates the layout, binds the views, attaches the web view to
 * its container and runs initUI. initUI colours the status bar, then shows the title and loads the
 * url carried by the launch intent. The back icon finishes the screen at once, while the hardware
 * back key still steps through page history.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;

public class ShengtuX5WebActivity extends BaseX5WebActivity {


    @BindView(R.id.webView1)
    ViewGroup mViewParent;
    @BindView(R.id.middle_title_tv)
    TextView middle_title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengtu_x5_web);
        ButterKnife.bind(this);
        addX5WebView(mViewParent);
        initUI();
    }

    private void initUI() {
        // A fixed colour string passed to ImmersionBar below, unlike CommX5WebActivity's bgcolor 3
        // branch, which reads QdCommColorUtils.
        String id = "#ac0000";
        //设置和html头部重叠
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(id)   //动态设置状态栏颜色
                .flymeOSStatusBarFontColor(android.R.color.white)  //修改flyme OS状态栏字体颜色
                .init();
        Intent intent = getIntent();
        Commx5webData mCommx5webData = (Commx5webData) intent.getSerializableExtra("INTENT_KEY_X5_WEB_DATA");
        // Without the extra, the title stays empty and no page loads; the url is passed on without
        // an emptiness check.
        if (mCommx5webData != null) {
            middle_title_tv.setText(mCommx5webData.getTitleStr());
            loadUrl(mCommx5webData.getUrl());
        }
    }


    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        // Finishes the activity no matter how much page history exists.
        if (view.getId() == R.id.title_back_iv) {
            finish();
        }
    }
}
