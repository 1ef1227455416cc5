/*
 * Shows a web page or an HTML string under a configurable title bar, reachable through an ARouter
 * path or startCommX5Web. After the base class creates the web view, onCreate inflates the layout,
 * lets ARouter inject, binds the views, attaches the web view to its container and calls initUI.
 * initUI reads one Commx5webData from the launch intent, styles the title from its textPos and
 * bgcolor, then loads its url or else its HTML.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;
import com.solsarix.szfjzxy.tool.utils.QdCommColorUtils;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;

/**
 * 通用的X5网页页面
 */
@Route(path = "/common/CommX5WebActivity")
public class CommX5WebActivity extends BaseX5WebActivity {


    /**
     * The webView1 container is the parent the X5 view is added to, not a web view itself.
     */
    @BindView(R.id.webView1)
    ViewGroup mViewParent;
    @BindView(R.id.titleBarLayout)
    TitlebarLayout titleBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_x5_web);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since mViewParent is null until then.
        addX5WebView(mViewParent);
        initUI();
    }


    private void initUI() {
        Intent intent = getIntent();
        // Two sources are checked in turn: the key set by startCommX5Web, then a "mCommx5webData"
        // entry in the extras bundle; if both are absent the screen keeps the layout's default
        // title bar and loads nothing.
        Commx5webData mCommx5webData = (Commx5webData) intent.getSerializableExtra("INTENT_KEY_X5_WEB_DATA");
        if (mCommx5webData == null) {
            Bundle mBundle = intent.getExtras();
            mCommx5webData = (Commx5webData) mBundle.getSerializable("mCommx5webData");
            if (mCommx5webData == null) {
                return;
            }
        }

        //标题位置
        if (mCommx5webData.getTextPos() == 0) {
            titleBarLayout.setLeftTitleStr(mCommx5webData.getTitleStr());
        } else {
            titleBarLayout.setMidTitleStr(mCommx5webData.getTitleStr());
        }

        //使用状态栏
        if (mCommx5webData.getBgcolor() == 0) {
            titleBarLayout.setBackDrawable(R.drawable.fanhui_black);
            titleBarLayout.setTextColor(getResources().getColor(android.R.color.black));
            titleBarLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        } else if (mCommx5webData.getBgcolor() == 1) {
            titleBarLayout.setBackDrawable(R.drawable.fanhui);
            titleBarLayout.setTextColor(getResources().getColor(android.R.color.white));
            titleBarLayout.setBackgroundColor(getResources().getColor(R.color.color015293));
        } else if (mCommx5webData.getBgcolor() == 3) {
            // 动态设置HTML状态栏颜色
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(QdCommColorUtils.getValue())   //动态设置状态栏颜色
                    .flymeOSStatusBarFontColor(android.R.color.white)  //修改flyme OS状态栏字体颜色
                    .init();
            titleBarLayout.setBackDrawable(R.drawable.fanhui);
            titleBarLayout.setTextColor(getResources().getColor(android.R.color.white));
            // Color.parseColor throws IllegalArgumentException unless the string is a colour it
            // accepts, such as "#RRGGBB".
            titleBarLayout.setBackgroundColor(Color.parseColor(QdCommColorUtils.getValue()));
        } else if (mCommx5webData.getBgcolor() == 2) {
            StatusbarUtil.initWhiteStatusBar(this, R.color.colorff7b5c, R.color.color35);
            titleBarLayout.setBackDrawable(R.drawable.fanhui_black);
            titleBarLayout.setTextColor(getResources().getColor(android.R.color.black));
            titleBarLayout.setBackground(getResources().getDrawable(R.drawable.plenumservice_titlebg));
        }

        // A non-empty url wins over htmlData; with both empty nothing is loaded.
        if (!TextUtils.isEmpty(mCommx5webData.getUrl())) {
            loadUrl(mCommx5webData.getUrl());
        } else if (!TextUtils.isEmpty(mCommx5webData.getHtmlData())) {
            localHtmlImage(mCommx5webData.getHtmlData());
        }
    }

    /**
     * Passes the data as a Serializable extra under the key initUI reads first; taking an Activity
     * means the start needs no new-task flag.
     */
    public static void startCommX5Web(Activity context, Commx5webData mCommx5webData) {
        Intent intent = new Intent(context, CommX5WebActivity.class);
        intent.putExtra("INTENT_KEY_X5_WEB_DATA", mCommx5webData);
        context.startActivity(intent);
    }
}
