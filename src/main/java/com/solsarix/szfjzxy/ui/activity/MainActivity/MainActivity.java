package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.SpeechUtility;
import com.solsarix.szfjzxy.MyApplication;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.AreaQdHelper;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.MainContract;
import com.solsarix.szfjzxy.ui.hbuilder.PluginBridge;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.presenter.MainPresenter;
import com.solsarix.szfjzxy.ui.presenter.my.UpdateHomePresenter;
import com.solsarix.szfjzxy.ui.view.badgerb.BadgeRadioButton;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.fragment.QDMsgFragment;

// 主界面
public class MainActivity extends BaseActivity implements MainContract.View, QDMainImpl {

    private BtomHelper mBtomHelper;

    // 即时通讯
    @BindView(R.id.bottom_navigationRB_3)
    BadgeRadioButton interactionRB;
    // 底部导航radiobuttom
    @BindView(R.id.bottom_navigation)
    RadioGroup mAhBottomNavigation;

    private MainPresenter mMainPresenter;

    private UpdateHomePresenter mUpdateHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        ButterKnife.bind(this);

        mBtomHelper = new BtomHelper(this, mAhBottomNavigation, savedInstanceState);

        // 首页
        mBtomHelper.loadHomepage(savedInstanceState, mAhBottomNavigation);

        mMainPresenter = new MainPresenter(MainActivity.this);

        // 获取个人信息
        mMainPresenter.getLoginInfo();

        // 获取字典类型列表
        mMainPresenter.getDictTypeList();

        // 初始化版本更新检查
        mUpdateHomePresenter = new UpdateHomePresenter();

        ToastUtils.toastDebugShortMsg("main act oncreate doLogin");

        LogUtil.d("mainactivity QdHelper.getInstance().doLogin");

        SpeechUtility.createUtility(getApplicationContext(), "appid=APP_ID_PLACEHOLDER");

        // 重置 HttpUtils 弹窗标志
        HttpUtils.mAlertDialog = false;

        // 即时通讯设置消息数
        interactionRB.setBadgeOffX(10).setBadgeColorBadgeText(Color.WHITE);
        interactionRB.setBadgeNumber(-1);

        QdHelper.getInstance().setContext(MainActivity.this);

        // 等通信服务就绪后登录（200ms 轮询）
        mCreateReloadUtil = new QDCommUtil(() -> {
            QdHelper.getInstance().doLogin();
        });
        mCreateReloadUtil.start();

        AreaQdHelper.getInstance().onlyRequest();
    }

    private QDCommUtil mCreateReloadUtil;

    @Override
    public void getLoginInfoRefreshUI() {

    }

    /**
     * 设置互动（交流）未读消息个数
     *
     * @param msgNum 消息个数
     */
    public void setImMsgNum(int msgNum) {

        if (msgNum > 0) {
            interactionRB.setBadgeNumber(msgNum);
        } else {
            interactionRB.setBadgeNumber(-1);
        }

        PluginBridge.getInstance().updateUnreadCountResult();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBtomHelper.onSaveInstanceState(this, outState);
    }

    /**
     * 重写back键返回，将应用退到后台
     *
     * @param keyCode 键码
     * @param event   按键事件
     * @return 是否继续消费此事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.bottom_navigation_fubao_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bottom_navigation_fubao_iv) {
            mBtomHelper.clickBtomMiddleBtn(MainActivity.this, mAhBottomNavigation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.d("MainActivity QdHelper.getInstance().reload();");

        if (MyApplication.getMyApp().isNeedGetH5Ver()) {
            mUpdateHomePresenter.toCheckVersion(false);
            MyApplication.getMyApp().setNeedGetH5Ver(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //把activity的新回调，发给已经添加进activity的所有的fragment去处理
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (int index = 0; index < supportFragmentManager.getFragments().size(); index++) {
            Fragment fragment = supportFragmentManager.getFragments().get(index);
            if (fragment == null) {
                LogUtil.d("Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showMsgPoint(int msgNumber) {
        setImMsgNum(msgNumber);
    }

    // 获取群聊fragment
    public QDMsgFragment getQDMsgFragment()
    {
        return mBtomHelper.getQDMsgFragment();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCreateReloadUtil.stop();

        QdHelper.getInstance().onDestroy();
    }
}
