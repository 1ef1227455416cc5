/*
 * Shows a screen of meeting logistics with two tab strips: one swaps a scrollable text panel
 * between accommodation, meal and car information, and the other swaps which contact list is
 * visible. onCreate binds the views, builds the list adapters over empty lists and creates both
 * strips. Nothing is shown until the presenter hands a response to dataRefreshUI. That method
 * stores the response in mResp, appends the hotel and service lists to the adapters' backing
 * lists, and resets both panels to their first tab. The navigation methods read mResp on each tab
 * click, and tapping a list row opens a call dialog for that row's number.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp;
import com.solsarix.szfjzxy.tool.utils.CallDialog;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumLogisticsHotelAdapter;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumLogisticsMotionAdapter;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumLogisticsPetitionAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsEnsureContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumLogisticsEnsurePresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.MagicIndicatorHelp;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PlenumLogisticsEnsureActivity extends MvpActivity<IBaseView, PlenumLogisticsEnsurePresenter> implements PlenumLogisticsEnsureContract.View {
    @BindView(R.id.sliding_tabs_msg)
    MagicIndicator magicIndicatorMsg;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.msg_flagTv)
    TextView mMsg_flagTv;
    @BindView(R.id.sliding_tabs_recycler)
    MagicIndicator magicIndicatorRecycler;
    @BindView(R.id.hotelRecyclerview)
    RecyclerView mHotelRecyView;
    @BindView(R.id.motionRecyclerview)
    RecyclerView mMotionRecyView;
    @BindView(R.id.petitionRecyclerview)
    RecyclerView mPetitionRecyView;

    /**
     * Tab titles for the message strip. The index of each title is the index passed to
     * messageNavigation, so 0 is accommodation, 1 is meals and 2 is car. Filled in
     * initMagicIndicator_msg before init builds the navigator.
     */
    private List<String> msgTitles = new ArrayList<>();
    /**
     * Tab titles for the list strip, filled in initMagicIndicator_recycler. In recyclerNavigation,
     * index 0 selects the hotel list and any other index selects the service list.
     */
    private List<String> recyclerTitles = new ArrayList<>();

    private PlenumLogisticsHotelAdapter mPlenumLogisticsHotelAdapter;
    private PlenumLogisticsMotionAdapter mPlenumLogisticsMotionAdapter;
    private PlenumLogisticsPetitionAdapter mPlenumLogisticsPetitionAdapter;
    /**
     * Rows for the hotel list. It is passed to its adapter in initHotelSwipeToLoad, appended to in
     * dataRefreshUI, and read by position in the row click handler.
     */
    private List<PlenumLogisticsEnsureResp.BaseHotelmanListBean> mHotelData = new SecurityList();
    /**
     * Rows for the service list, filled from getActivityServiceList in dataRefreshUI. Its click
     * handler dials each row's room telephone.
     */
    private List<PlenumLogisticsEnsureResp.ActivityServiceListBean> mMotionData = new SecurityList();
    private List<PlenumLogisticsEnsureResp.ActivityServiceListBean> mPetitionData = new SecurityList();
    /**
     * Created in onCreate. showWaitDialog and dissmisssWatiDialog delegate to it, so they rely on
     * onCreate having run.
     */
    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_logistics_ensure);
        // Views must be bound before the init methods below, which call setAdapter and
        // setMovementMethod on the bound fields.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this, R.color.colorff7b5c);
        mLoadingDialogManager = new LoadingDialogManager();
        initHotelSwipeToLoad();
        initServiceSwipeToLoad();
        // ScrollingMovementMethod lets long information text scroll inside the TextView instead of
        // being cut off.
        messageTv.setMovementMethod(new ScrollingMovementMethod());
        initMagicIndicator_msg();
        initMagicIndicator_recycler();
    }

    private void initMagicIndicator_msg() {
        msgTitles.add("住宿信息");
        msgTitles.add("用餐信息");
        msgTitles.add("用车信息");
        // The click callback updates the panel content and then moves the strip's highlight
        // itself, because no pager is attached to this indicator to report page changes.
        init(this, magicIndicatorMsg, msgTitles, new MagicIndicatorHelp.IMagicSelter() {
            @Override
            public void onClick(int index) {
                messageNavigation(index);

                // onPageSelected switches the title colours, and onPageScrolled with zero offset
                // places the underline under the tab. The indicator learns the position only from
                // these calls.
                magicIndicatorMsg.onPageSelected(index);
                magicIndicatorMsg.onPageScrolled(index, 0, 0);
            }
        });
    }

    /**
     * Index 0 shows the hotel list and hides the service list; every other index, both 1 and 2,
     * shows the service list. It returns early while no response has arrived, so the lists keep
     * their initial visibility.
     */
    private void recyclerNavigation(int index) {
        if(mResp == null) { return; }

        if (index == 0) {
            mHotelRecyView.setVisibility(View.VISIBLE);
            mMotionRecyView.setVisibility(View.GONE);
        } else {
            mHotelRecyView.setVisibility(View.GONE);
            mMotionRecyView.setVisibility(View.VISIBLE);
        }
    }

    private void initMagicIndicator_recycler() {
        recyclerTitles.add("酒店负责人");
        recyclerTitles.add("提案组联系");
        recyclerTitles.add("信访室");
        // Same pattern as the message strip: the content switches first, then the indicator is
        // told the new position directly.
        init(this, magicIndicatorRecycler, recyclerTitles, new MagicIndicatorHelp.IMagicSelter() {
            @Override
            public void onClick(int index) {
                recyclerNavigation(index);

                magicIndicatorRecycler.onPageSelected(index);
                magicIndicatorRecycler.onPageScrolled(index, 0, 0);
            }
        });
    }

    /**
     * The label is set before the null check, so the tab name changes even before data has
     * arrived; only the body text needs mResp. Any index other than 0 or 1 falls to the car
     * branch, e.g. index 2 sets the car label and getCarInformation.
     */
    private void messageNavigation(int index) {
        if (index == 0) {
            mMsg_flagTv.setText("住宿信息");
        } else if (1 == index) {
            mMsg_flagTv.setText("用餐信息");
        } else {
            mMsg_flagTv.setText("用车信息");
        }

        if(mResp == null) { return; }

        if (index == 0) {
            messageTv.setText(mResp.getAccommodationInformation());
        } else if (1 == index) {
            messageTv.setText(mResp.getMealsInformation());
        } else {
            messageTv.setText(mResp.getCarInformation());
        }
    }

    /**
     * Builds a CommonNavigator whose adapter reads titles lazily: getCount uses the list size (0
     * for null) and getTitleView fetches titles.get(index), so titles must be filled before the
     * navigator lays out. Each title click is forwarded to selter with its index, and the caller
     * decides what the click changes.
     */
    private void init(Context context, MagicIndicator magicIndicator, List<String> titles, MagicIndicatorHelp.IMagicSelter selter) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode lays the titles out to share the indicator's width instead of scrolling
        // horizontally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color2E9FF9));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                // The listener captures the final index, so each title reports its own position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selter.onClick(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UiUtil.dp2px(context.getResources().getDisplayMetrics().density, 20));
                indicator.setLineHeight(UiUtil.dp2px(context.getResources().getDisplayMetrics().density, 2));
                indicator.setColors(Color.parseColor("#2E9FF9"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initHotelSwipeToLoad() {
        mPlenumLogisticsHotelAdapter = new PlenumLogisticsHotelAdapter(mHotelData);
        mHotelRecyView.setAdapter(mPlenumLogisticsHotelAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHotelRecyView.setLayoutManager(layoutManager);
        // The handler reads the row from mHotelData by adapter position. It builds the dialog
        // title as pid followed by director in brackets, e.g. pid "A1" and director "B" give
        // "A1(B)", and uses the hotel phone as the number.
        mPlenumLogisticsHotelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlenumLogisticsEnsureResp.BaseHotelmanListBean dataBean = mHotelData.get(position);
                CallDialog.show(PlenumLogisticsEnsureActivity.this, dataBean.getPid() + "(" + dataBean.getDirector() + ")",
                        dataBean.getHphone());
            }
        });
    }

    private void initServiceSwipeToLoad() {
        mPlenumLogisticsMotionAdapter = new PlenumLogisticsMotionAdapter(mMotionData);
        mMotionRecyView.setAdapter(mPlenumLogisticsMotionAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMotionRecyView.setLayoutManager(layoutManager);
        // Service rows open the dialog with only the room telephone and no title.
        mPlenumLogisticsMotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlenumLogisticsEnsureResp.ActivityServiceListBean mDataBean = mMotionData.get(position);
                CallDialog.show(PlenumLogisticsEnsureActivity.this, mDataBean.getRoomTel());
            }
        });
    }

    /**
     * Last response from the presenter. It is null until dataRefreshUI runs, and both navigation
     * methods check it before reading content.
     */
    private PlenumLogisticsEnsureResp mResp;

    @Override
    public PlenumLogisticsEnsurePresenter createPresenter() {
        return new PlenumLogisticsEnsurePresenter();
    }

    @Override
    public void dataRefreshUI(PlenumLogisticsEnsureResp data) {
        // Stored before the null check, so a null response clears mResp and later tab clicks leave
        // the content unchanged.
        mResp = data;
        if(mResp == null) { return; }

        // Each list is appended to only when the response's list is non-empty. Entries are added
        // to what the list already holds, since nothing clears it first.
        if (mResp != null && mResp.getBaseHotelmanList() != null && mResp.getBaseHotelmanList().size() > 0) {
            mHotelData.addAll(mResp.getBaseHotelmanList());
            mPlenumLogisticsHotelAdapter.notifyDataSetChanged();
        }

        if (mResp != null && mResp.getActivityServiceList() != null && mResp.getActivityServiceList().size() > 0) {
            mMotionData.addAll(mResp.getActivityServiceList());
            mPlenumLogisticsMotionAdapter.notifyDataSetChanged();
        }

        messageTv.setText(mResp.getAccommodationInformation());
        // Resets both panels to their first tab: hotel list visible and accommodation text shown.
        recyclerNavigation(0);
        messageNavigation(0);
    }

    @Override
    public void showWaitDialog(String msg) {
        mLoadingDialogManager.showWaitDialog(msg);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }

}
