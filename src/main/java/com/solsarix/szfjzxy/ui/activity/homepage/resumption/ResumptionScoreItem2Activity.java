/*
 * Shows a score detail as two swipeable tabs, personal proposals and seconded proposals, with each
 * tab title carrying a count. onCreate binds the views, sets the header from titleTv and asks the
 * presenter for data using the three injected ids. showData takes the response list, splits the
 * records of the first detail entry into two ScoreItem2Fragment pages and installs them in the
 * ViewPager. Only after that does it build the MagicIndicator tab strip over the same title list.
 * mDataList, fragments and vp are shared between showData and initMagicIndicator, so the strip
 * must be built after both lists are filled.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreItemContract;
import com.solsarix.szfjzxy.ui.fragment.resumption.ScoreItem2Fragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionScoreItemPresenter;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/home/ResumptionScoreItem2Activity")
public class ResumptionScoreItem2Activity extends BaseActivity implements ResumptionScoreItemContract.View {
    /**
     * These four fields are package-visible so the companion injector can assign them from intent
     * extras; titleTv feeds the header and the other three go unchanged into the presenter
     * request.
     */
    String titleTv;
    String psnId;
    String dutyAssessTypeId;
    String orgSessionId;

    private Unbinder unbinder;

    @BindView(R.id.common_status_view)
    View statusView;

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.score_item2_magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.score_item2_vp)
    ViewPager vp;

    private ResumptionScoreItemPresenter presenter;

    /**
     * Tab titles, read by both the pager adapter and the navigator's getCount and getTitleView;
     * entries are added only in showData, so a strip built earlier would have no tabs.
     */
    private List<String> mDataList = new ArrayList<>();

    private BasePagerAdapter bookCityPagerAdapter;

    /**
     * Pages in the same order as mDataList: index 0 is the personal page and index 1 the seconded
     * page.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_score_item2);
        setImmersionStatus(false, 0);
        // Binding must come before initView, which writes to statusView and commonTitleTv; the
        // returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initView();
        // The request uses psnId, dutyAssessTypeId and orgSessionId as they stand here, so they
        // must already be injected; null values are passed on unchecked.
        presenter = new ResumptionScoreItemPresenter(this);
        //请求数据
        presenter.listData(psnId, dutyAssessTypeId, orgSessionId);
    }

    private void initView() {
        //设置statusView背景为蓝色
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        //设置title
        commonTitleTv.setText(MyStringUtils.isNotBlank(titleTv) ? titleTv : "");
    }

    /**
     * Builds the tab strip from mDataList and ties it to vp; showData calls it once the titles and
     * the pager adapter are in place.
     */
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
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000")); //设置正常状态文字颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color015293));//设置选中状态时文字颜色
                simplePagerTitleView.setText(mDataList.get(index));//文字
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                // Each title gets an equal share of the display width, e.g. 1080 px over two
                // titles gives 540 px each; getTitleView is only asked for indexes below getCount,
                // so an empty list never reaches this division.
                int width = display.getWidth();// 屏幕宽
                simplePagerTitleView.setWidth(width / mDataList.size());//设置每个Title的宽度

                // index is captured per title, so tapping a title moves the pager to that title's
                // own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                // The underline is 2 dp thick, converted to pixels with the screen density.
                indicator.setLineHeight(UiUtil.dp2px(getResources().getDisplayMetrics().density, 2));
                indicator.setColors(getResources().getColor(R.color.color015293));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page selection to the indicator so the underline and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; any view access after this point would meet null.
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv})
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler, and it closes the screen.
        if (view.getId() == R.id.common_back_iv) {
            finish();
        }
    }

    @Override
    public void showData(List<ResumptionScoreItemResp> data) {
        // A null list leaves the screen with no tabs; an empty or detail-less list still builds
        // both tabs with counts of 0 and empty pages.
        if (data != null) {
            // Counts come from bill1 and bill2 of the first detail entry of the first response
            // item, falling back to 0; e.g. bill1 = 3 gives the title 个人提案（3）.
            mDataList.add("个人提案（" + (data.size() > 0 && data.get(0).getDutyDetail() != null && data.get(0).getDutyDetail().size() > 0 ? data.get(0).getDutyDetail().get(0).getBill1() : 0) + "）");
            mDataList.add("附议提案（" + (data.size() > 0 && data.get(0).getDutyDetail() != null && data.get(0).getDutyDetail().size() > 0 ? data.get(0).getDutyDetail().get(0).getBill2() : 0) + "）");
            List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> dataLeft = new ArrayList<>();
            List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> dataRight = new ArrayList<>();

            // Walks the records nested in that same first detail entry: bill1 == 1 sends a record
            // to the personal page, else bill2 == 1 sends it to the seconded page; a record with
            // neither flag lands on no page, and one with both flags only on the personal page.
            if (data.size() > 0 && data.get(0).getDutyDetail() != null &&
                    data.get(0).getDutyDetail().size() > 0 && data.get(0).getDutyDetail().get(0).getDutyDetail() != null) {
                for (int i = 0; i < data.get(0).getDutyDetail().get(0).getDutyDetail().size(); i++) {
                    if (data.get(0).getDutyDetail().get(0).getDutyDetail().get(i).getBill1() == 1) {
                        dataLeft.add(data.get(0).getDutyDetail().get(0).getDutyDetail().get(i));
                    } else if (data.get(0).getDutyDetail().get(0).getDutyDetail().get(i).getBill2() == 1) {
                        dataRight.add(data.get(0).getDutyDetail().get(0).getDutyDetail().get(i));
                    }
                }
            }
            ScoreItem2Fragment left = new ScoreItem2Fragment();
            ScoreItem2Fragment right = new ScoreItem2Fragment();
            left.setData(dataLeft);
            right.setData(dataRight);
            // The add order must match mDataList so each tab title sits over its own page.
            fragments.add(left);
            fragments.add(right);

            // mDataList and fragments are appended to, not cleared, so a second call would add two
            // more tabs and pages.
            bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, mDataList);
            vp.setOffscreenPageLimit(0);
            vp.setAdapter(bookCityPagerAdapter);
            vp.setCurrentItem(0);

            // Runs last because the navigator reads mDataList and binds to vp, which now has its
            // adapter.
            initMagicIndicator();
        }
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }
}
