/*
 * Shows search results in four tabs, one FubaoSearchResultFragment per category, with a colored
 * tab strip kept in sync with a ViewPager. onCreate binds views and opens Realm, then initView
 * creates the pager adapter over still-empty lists, and initData fills the titles and fragments
 * and refreshes the adapter. Submitting a search from the keyboard passes the new keyword to every
 * fragment, saves a timestamped history record in Realm, and posts a FubaoSearchResultRefreshEvnet
 * carrying the current tab index. Selecting a page posts the same event. onDestroy releases the
 * bindings and the Realm instance.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.event.fubao.FubaoSearchResultRefreshEvnet;
import com.solsarix.szfjzxy.realm.home.FubaoSearchRecordRealm;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.fragment.home.FubaoSearchResultFragment;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入回车，搜索结果
 */
@Route(path = "/home/FubaoSearchResultActivity")
public class FubaoSearchResultActivity extends BaseActivity {


    //顶部搜索条
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.fubao_search_search_et)
    EditText searchEt;
    @BindView(R.id.fubao_search_result_magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.fubao_search_result_vp)
    ViewPager vp;
    /**
     * Set from the "keyword" intent extra and may be null if that extra was missing. It is
     * overwritten on each submitted search.
     */
    @Autowired
    String keyword = "";

    /**
     * Opened in onCreate and closed in onDestroy; only used to write search history records.
     */
    private Realm realm;
    private BasePagerAdapter pagerAdapter;
    /**
     * Tab titles. Index i matches fragments index i and the category id string "i" given in
     * setFragmentsKeyWord. The list is empty until initData runs.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * The same list object is handed to pagerAdapter, so fragments added in initData appear once
     * notifyDataSetChanged is called.
     */
    List<Fragment> fragments = new ArrayList<>();//fragment集合
    private FubaoSearchResultFragment fragment1;
    private FubaoSearchResultFragment fragment2;
    private FubaoSearchResultFragment fragment3;
    private FubaoSearchResultFragment fragment4;
    private Unbinder unbinder;

    private boolean isOpenKeyBoard = false;//标示 键盘打开 或者 关闭
    /**
     * Updated on every page selection and sent in each refresh event, including the one posted
     * after a search.
     */
    private int currentIndex = 0;//当前viewPager的页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fubao_search_result);
        // Binding must happen before initView, which immediately uses searchEt, vp and
        // magicIndicator.
        unbinder = ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        setImmersionStatus(true, 0, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean isKeyboardShowing, int keyboardHeight) {
                isOpenKeyBoard = isKeyboardShowing;
            }
        });


        // The order matters: initView creates pagerAdapter, and initData calls
        // notifyDataSetChanged on it, so reversing these calls would dereference a null adapter.
        initView();
        initData();
    }

    private void initData() {
        mDataList.add("全部");
        mDataList.add("资讯");
        mDataList.add("提案");
        mDataList.add("社情民意");
        //initFragmentData
        fragment1 = new FubaoSearchResultFragment();
        fragment2 = new FubaoSearchResultFragment();
        fragment3 = new FubaoSearchResultFragment();
        fragment4 = new FubaoSearchResultFragment();
        // Keywords are set while the fragments are only constructed, before any of them is added
        // to the pager.
        setFragmentsKeyWord(keyword);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        //刷新
        pagerAdapter.notifyDataSetChanged();
        // Rebuilt here because the first build in initView saw an empty title list, with a tab
        // count of 0.
        initMagicIndicator();

        //全部页面自动刷新
        vp.setCurrentItem(0);
        // Moves the indicator highlight to tab 0 ("全部") explicitly, alongside the pager selection.
        magicIndicator.onPageSelected(0);
    }

    /**
     * Each fragment gets a category id string and a position equal to its tab index. For example,
     * fragment3 receives ("2", keyword, 2) for the "提案" tab. A reload is requested separately
     * through the refresh event.
     */
    private void setFragmentsKeyWord(String keyword) {
        fragment1.setFirstData("0", keyword, 0);
        fragment2.setFirstData("1", keyword, 1);
        fragment3.setFirstData("2", keyword, 2);
        fragment4.setFirstData("3", keyword, 3);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        searchEt.setText(keyword);
        // Guards against a null or blank keyword. setSelection at the text length puts the cursor
        // after the prefilled text.
        if (MyStringUtils.isNotBlank(keyword)) {
            searchEt.setSelection(keyword.length());
        }
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false,
                // so default editor handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键(actionId == EditorInfo.IME_ACTION_SEARCH 表示软键盘中的 "搜索" 键)
                    // Only zero-length input is rejected: it shows a toast and consumes the action
                    // without saving or posting anything. Whitespace-only text passes this check.
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        showMyToast("输入内容不能为空");
                        return true;
                    }
                    String text = searchEt.getText().toString();
                    keyword = text;
                    setFragmentsKeyWord(keyword);
                    // Each submission builds a new history record stamped with the current time in
                    // milliseconds.
                    FubaoSearchRecordRealm fubaoSearchRecordRealm = new FubaoSearchRecordRealm();
                    fubaoSearchRecordRealm.setCurrentTime(System.currentTimeMillis());
                    fubaoSearchRecordRealm.setText(text);
                    // A synchronous write on the UI thread; beginTransaction and commitTransaction
                    // must stay paired around the insert.
                    realm.beginTransaction();
                    realm.insertOrUpdate(fubaoSearchRecordRealm);
                    realm.commitTransaction();

                    //EventBus
                    EventBus.getDefault().post(new FubaoSearchResultRefreshEvnet(currentIndex));
                    return true;
                }
                return false;
            }
        });


        // Constructed with the fragments and mDataList references, which are still empty at this
        // point.
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, mDataList);
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        // Every page change, whether by swipe or by tab click, updates currentIndex and posts a
        // refresh event for that index.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.e("执行vp回调方法" + position);
                FubaoSearchResultActivity.this.currentIndex = position;
                EventBus.getDefault().post(new FubaoSearchResultRefreshEvnet(currentIndex));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();

    }


    /**
     * Builds the tab strip. The title count comes from mDataList, each title fades between gray
     * and the selected color, and a rounded line marks the current tab. ViewPagerHelper.bind
     * forwards pager scroll and selection to the strip.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the horizontal pivot at 0.65 of the strip's width for scroll positioning.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // While mDataList is empty this returns 0, so getTitleView is not called and the
                // width division below never divides by zero.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#A7A7A7"));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color015293));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                //动态设置宽度
                int width = 0;
                // Tabs split the screen width evenly. For example, a 1080 px wide display with 4
                // titles gives each tab 270 px. If no WindowManager is returned, the width stays
                // 0.
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (null != wm) {
                    width = wm.getDefaultDisplay().getWidth();
                }
                colorTransitionPagerTitleView.setWidth(width / mDataList.size());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching pages here triggers the pager listener, which posts the
                        // refresh event.
                        vp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Line width, height and corner radius are given in dp and converted with the
                // screen density.
                indicator.setLineWidth(UiUtil.dp2px(getResources().getDisplayMetrics().density, 15));
                indicator.setLineHeight(UiUtil.dp2px(getResources().getDisplayMetrics().density, 3));
                indicator.setRoundRadius(UiUtil.dp2px(getResources().getDisplayMetrics().density, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.3f));
                indicator.setColors(Color.parseColor("#015293"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }


    @OnClick({R.id.back_iv, R.id.fubao_search_search_iv, R.id.fubao_search_voice_iv})
    public void onViewClicked(View view) {
        // Only the back icon has a case: it finishes the activity.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released before Realm is closed. Neither may be used after this point.
        unbinder.unbind();
        realm.close();
    }
}
