/*
 * Builds a tabbed picker of theme words: when dataParentRefreshUI receives the top-level
 * ThemeWordsResp list, each entry becomes one SubjectTermFragment page and one title in a
 * MagicIndicator strip bound to the ViewPager. Items already chosen on the calling screen arrive
 * in the intent as a ChipsEntity list. getSelmap splits them per tab, so each page starts with its
 * own preselected entries. Tapping the right title text merges every page's selection into one
 * map, posts it on EventBus as a MotionPublishMsgEvent and closes the screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.ChipsEntity;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ThemeWordsResp;
import com.solsarix.szfjzxy.event.MotionPublishMsgEvent;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ThemeWordsContract;
import com.solsarix.szfjzxy.ui.fragment.SubjectTermFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.ThemeWordsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class SubjectTermActivity extends MvpActivity<IBaseView, ThemeWordsPresenter> implements ThemeWordsContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.subject_term_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.subject_term_vp)
    ViewPager vp;


    /**
     * Tab titles, kept index-aligned with fragments: entry i is the name of the ThemeWordsResp
     * whose page is fragments entry i. The pager adapter and the indicator's getCount both read
     * this list.
     */
    private List<String> mDataList = new ArrayList<>();

    private Unbinder unbinder;

    private BasePagerAdapter bookCityPagerAdapter;

    /**
     * Pages in tab order. onViewClicked casts each entry to SubjectTermFragment, which holds
     * because initTab adds only those.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_term);
        unbinder = ButterKnife.bind(this);

        // Nothing is shown until data comes back through dataParentRefreshUI. Views must be bound
        // before that, because initTab uses vp and magicIndicator.
        mPresenter.start();
    }

    @Override
    public ThemeWordsPresenter createPresenter() {
        return new ThemeWordsPresenter();
    }

    /**
     * Picks out the previously selected chips that belong to one tab. It walks the tab's children
     * and their children, and for each grandchild scans the whole chip list comparing ids; a match
     * stores the chip's bean under its id. Example: grandchildren A, B, C and chips A, D give a
     * map holding only A. The chip list must be non-null and every chip must carry a ChildrenBean,
     * or the cast throws. Repeated ids collapse to one entry.
     */
    private HashMap getSelmap(ThemeWordsResp themeWordsResp, List<ChipsEntity> mList) {

        HashMap mSelMap=new HashMap<>();

        List<ThemeWordsResp.ChildrenBeanX> mChildList = themeWordsResp.getChildren();
        // A null children list or a null child is skipped, so such a tab gets an empty map.
        if (mChildList!=null){
            int mSize = mChildList.size();
            for (int i = 0; i < mSize; i++) {
                ThemeWordsResp.ChildrenBeanX mChild = mChildList.get(i);
                if (mChild!=null){
                    List<ThemeWordsResp.ChildrenBeanX.ChildrenBean> mChildBeans = mChild.getChildren();
                    if (mChildBeans!=null){
                        for (ThemeWordsResp.ChildrenBeanX.ChildrenBean childrenBean : mChildBeans) {
                            for (int j = 0; j < mList.size(); j++) {
                                ChipsEntity tempEntity = mList.get(j);
                                ThemeWordsResp.ChildrenBeanX.ChildrenBean tempBean = (ThemeWordsResp.ChildrenBeanX.ChildrenBean) tempEntity.getObject();
                                if (childrenBean.getId().equals(tempBean.getId())){
                                    mSelMap.put(tempBean.getId(), tempBean);
                                }
                            }
                        }
                    }
                }
            }
        }
        return mSelMap;
    }


    private void initTab(List<ThemeWordsResp> dataList) {
        // The caller's selected chips, read once and reused for every tab.
        List mList = (List) getIntent().getSerializableExtra("MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA");
        // count becomes the page index passed to each fragment, matching its position in fragments
        // and mDataList.
        int count=0;
        for (ThemeWordsResp themeWordsResp : dataList) {
            HashMap mSelMap = getSelmap(themeWordsResp,mList);
            SubjectTermFragment fragment = SubjectTermFragment.newInstance(count,themeWordsResp.getChildren(),mSelMap);
            mDataList.add(themeWordsResp.getName());
            fragments.add(fragment);
            count++;
        }
        bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments,mDataList);

        // ViewPager raises limits below 1 to 1, so the neighbouring page stays created.
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(bookCityPagerAdapter);
        vp.setCurrentItem(0);

        // Runs after the adapter is set, so the navigator count and ViewPagerHelper.bind see the
        // filled lists.
        initMagicIndicator();

    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#212121"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color2E9FF9));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Each title gets an equal share of the screen width. For example, a 1080 px
                // display with 4 tabs gives 270 px per title.
                simplePagerTitleView.setWidth(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / mDataList.size());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page. Swipes reach the indicator through
                        // ViewPagerHelper.bind below.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line spans the title's text width, is 2 dp high (converted with the display
                // density) and uses the selected title's colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UiUtil.dp2px(getResources().getDisplayMetrics().density, 2));
                indicator.setColors(getResources().getColor(R.color.color2E9FF9));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings after the base class teardown.
        unbinder.unbind();
    }


    @OnClick({R.id.right_title_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_title_tv) {
            // Merges every page's current selection. Keys are item ids, so an id present in two
            // pages keeps the value from the later page.
            Map mSelMap=new HashMap();
            for (Fragment fragment : fragments) {
                mSelMap.putAll(((SubjectTermFragment)fragment).getSelMap());
            }
            // The event carries the code 2 and the merged map, and the screen closes right after
            // posting it.
            EventBus.getDefault().post(new MotionPublishMsgEvent(2,mSelMap));
            finish();
        }

    }

    @Override
    public void dataParentRefreshUI(List<ThemeWordsResp> dataList) {
        // Entry point for the theme-word list; all tabs and the indicator are built from it.
        initTab(dataList);
    }
}
