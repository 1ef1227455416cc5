/*
 * Shows a paged, filterable list of opinion records with a row of tip tabs above it and a
 * slide-down filter panel, leaving all loading to PublicOpinionOrganPresenter and taking results
 * back through the contract's View callbacks. The panel edits dates, author type, name, title and
 * a two-level file-type choice, but queries never read those widgets directly. setLastData copies
 * them into lastChooseData, and every tips reload, page refresh and load-more call passes
 * lastChooseData's values. Search and reset commit the panel this way, while closing it with the
 * back or filter icon restores most of the last committed values. pageNo tracks the page for
 * incremental loading and goes back to 1 whenever the tab or the committed filter changes.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;
import com.solsarix.szfjzxy.bean.response.opinion.LastChooseData;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.tool.listener.TimeSelectListener;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionListRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionOrganFileTypeList1RvAdapter;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionOrganFileTypeList2RvAdapter;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionTipsRvAdapter;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionOrganContract;
import com.solsarix.szfjzxy.ui.presenter.opinion.PublicOpinionOrganPresenter;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.MyFlowLayoutManager;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View so the presenter can push list pages, tip tabs and file-type data
 * back, and can read the raw filter widgets through the getter methods near the end.
 */
public class PublicOpinionOrganActivity extends BaseActivity implements PublicOpinionOrganContract.View {

    @BindView(R.id.black_common_back_iv)
    ImageView backIv;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.black_common_title_right_iv)
    ImageView rightIv;
    @BindView(R.id.common_status_view)
    View statusView;

    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.public_opinion_organ_tips_rv)
    RecyclerView tipsRv;
    /**
     * The filter panel that mShowAction and mCloseAction slide. Its visibility decides whether the
     * back icon closes the panel or finishes the screen.
     */
    @BindView(R.id.public_opinion_organ_choose_layout1)
    CatchRelativeLayout chooseLayout;
    @BindView(R.id.public_opinion_organ_starttime_tv)
    TextView chooseStartTimeTv;
    @BindView(R.id.public_opinion_organ_endtime_tv)
    TextView chooseEndTimeTv;
    @BindView(R.id.public_opinion_organ_type_choose_tv)
    TextView chooseTypeTv;
    @BindView(R.id.public_opinion_organ_name_et)
    EditText chooseNameEt;
    @BindView(R.id.public_opinion_organ_title_et)
    EditText chooseTitleEt;
    /**
     * Level-1 file types, single-select. Picking one refills the level-2 list below.
     */
    @BindView(R.id.public_opinion_organ_choose_type1_rv)
    RecyclerView typeRv1;
    @BindView(R.id.public_opinion_organ_choose_type2_rv)
    RecyclerView typeRv2;
    /**
     * Dimming overlay, shown only after the open slide has finished and hidden whenever the panel
     * closes.
     */
    @BindView(R.id.ublic_opinion_organ_choose_shadow_layout)
    RelativeLayout shadowLayout;
    private Unbinder unbinder;
    private PublicOpinionTipsRvAdapter tipAdapter;
    /**
     * Backing list shared with tipAdapter. dataTipsUI refills it in place, so the adapter keeps
     * pointing at the same list.
     */
    private List<PublicTipsResp> tipList = new ArrayList<>();
    /**
     * Working author type in the panel: "2" for the first picker option, "1" for the second. It
     * reaches queries only through setLastData.
     */
    private String sifAuthorType = "2";
    private PublicOpinionOrganFileTypeList1RvAdapter fileTypeList1RvAdapter;
    private PublicOpinionOrganFileTypeList2RvAdapter fileTypeList2RvAdapter;
    private List<FileTypeListResp> fileTypeList1 = new ArrayList<>();
    /**
     * Working file-type selection in the panel, with an empty string for none. When the panel
     * closes without a search, both are overwritten from searchFileType1Id and searchFileType2Id.
     */
    private String fileType1Id, fileType2Id;

    /**
     * Level-2 entries of the currently checked level-1 item, shared with fileTypeList2RvAdapter
     * and refilled on each level-1 click.
     */
    private List<FileTypeListResp.CategoriesBean> fileTypeList2 = new ArrayList<>();
    private List<FileTypeListResp> fileTypeList1_last = new ArrayList<>();
    /**
     * Copy of fileTypeList2 taken at the last commit. It holds the same element objects, not
     * copies, and is used to rebuild the level-2 list when the panel closes unsearched.
     */
    private List<FileTypeListResp.CategoriesBean> fileTypeList2_last = new ArrayList<>();

    private PublicOpinionOrganPresenter presenter;
    private PublicOpinionListRvAdapter listRvAdapter;
    /**
     * Value sent to refreshDara and loadMoreDate, derived from the tapped tab position in the tip
     * click handler.
     */
    private String tipValue = "1";
    private int tipSelectIndex = 0;
    /**
     * Rows displayed by listRvAdapter. It is cleared when page 1 arrives and appended to for later
     * pages.
     */
    private List<OpinionListResp.RowsBean> midList = new ArrayList<>();
    private int pageSize = 10;
    /**
     * 1-based page of the most recent list request. Load-more increments it before asking.
     */
    private int pageNo = 1;
    /**
     * Both animations are built lazily once and then reused. setAnimationListener replaces any
     * earlier listener, so only the one set by the latest open or close runs.
     */
    private Animation mCloseAction;
    private Animation mShowAction;
    private String searchNameStr = "";
    private String searchTitleStr = "";
    /**
     * Positions of the checked level-1 and level-2 items at the last search, with -1 for none.
     * Close handlers use them to re-apply check flags.
     */
    private int searchIndex1 = -1;
    private int searchIndex2 = -1;
    private String searchTabValue1 = "";
    private String searchTabValue2 = "";
    /**
     * The committed filter. All presenter queries in this screen read from it, so panel edits have
     * no effect until search or reset calls setLastData.
     */
    private LastChooseData lastChooseData = new LastChooseData();
    private String searchFileType1Id, searchFileType2Id;
    /**
     * True until the filter icon is first tapped. That first tap shows the panel at once, with no
     * slide and no shadow.
     */
    private Boolean isFirst = true;

    /**
     * Order matters here. initView creates the adapters that reset notifies, and setLastData must
     * follow reset so the first queries use the default filter: year start to current date, author
     * type "2", and no name, title or file type. Tips, the file-type tree and page 1 are then
     * requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_opinion_organ);
        unbinder = ButterKnife.bind(this);
        setImmersionStatus(true, 0.f);
        initView();
        presenter = new PublicOpinionOrganPresenter(this);
        reset();
        setLastData();
        presenter.getBaseTipData(tipSelectIndex, lastChooseData.getStartTime(), lastChooseData.getEndTime(), lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(),
                lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
        presenter.getFileTypeList();
        mSwipeRefreshLayout.autoRefresh();
        presenter.refreshDara(pageNo, pageSize, tipValue, lastChooseData.getStartTime(), lastChooseData.getEndTime(),
                lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(), lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
    }

    /**
     * Sets up the title bar, the default date range, and the four lists with their click handlers.
     * The presenter is assigned after this returns, and the listeners read it only when they fire.
     */
    private void initView() {
        setStatusViewR(statusView, Color.parseColor("#ffffff"));
        titleTv.setText(R.string.public_opinion);
        rightIv.setImageResource(R.drawable.shaixuan_icon);
        long currentTime = System.currentTimeMillis();
        // The start date is the first four characters of the formatted current time followed by
        // "-01-01". The end date is the formatted current time itself. reset repeats the same two
        // lines.
        chooseStartTimeTv.setText(DateFormatUtils.longToString10(currentTime).substring(0, 4) + "-01-01");
        chooseEndTimeTv.setText(DateFormatUtils.longToString10(currentTime));
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        listRvAdapter = new PublicOpinionListRvAdapter(midList);
        mRecyclerView.setAdapter(listRvAdapter);
        listRvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment sends the next page and keeps it in pageNo: after page 1 has
                // loaded, the first load-more asks for page 2, the next for page 3.
                presenter.loadMoreDate(++pageNo, pageSize, tipValue, lastChooseData.getStartTime(), lastChooseData.getEndTime(),
                        lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(), lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
            }
        }, mRecyclerView);
        listRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose type is "2" open ReflectOpinionActivity, passing the whole row
                // serialized under "item_object". Any other type goes through toResultActivity
                // with the title, tip and time views of the tapped row as shared elements.
                if ("2".equals(midList.get(position).getType())) {
                    Intent intent = new Intent(PublicOpinionOrganActivity.this, ReflectOpinionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item_object", (Serializable) midList.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    toResultActivity(position, view.findViewById(R.id.public_opinion_list_item_title_tv), view.findViewById(R.id.public_opinion_list_item_tip_tv), view.findViewById(R.id.public_opinion_list_item_time_tv));
                }
            }
        });
        UiUtil.setMaxFlingVelocity(mRecyclerView, 5000);


        // Tips are laid out three to a row.
        tipsRv.setLayoutManager(new FullyGridLayoutManager(PublicOpinionOrganActivity.this, 3));
        tipAdapter = new PublicOpinionTipsRvAdapter(tipList);
        tipsRv.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every tab is cleared first, then only the tapped one is
                // marked.
                for (int i = 0; i < tipAdapter.getData().size(); i++) {
                    tipAdapter.getItem(i).setSelect(false);
                }
                tipAdapter.getItem(position).setSelect(true);
                tipSelectIndex = position;
                tipAdapter.notifyDataSetChanged();
                // Maps tab position to tipValue: 0 to "1", 1 to "3", 2 to "5". A position above 2
                // leaves the previous tipValue in place. Tapping the third tab, for example, sends
                // "5" with page 1.
                switch (position) {
                    case 0:
                        tipValue = "1";
                        break;
                    case 1:
                        tipValue = "3";
                        break;
                    case 2:
                        tipValue = "5";
                        break;
                }
                // A tab change restarts paging at page 1 with the committed filter, not with any
                // unsaved panel edits.
                pageNo = 1;
                presenter.refreshDara(pageNo, pageSize, tipValue, lastChooseData.getStartTime(), lastChooseData.getEndTime(),
                        lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(), lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
            }
        });


        typeRv1.setLayoutManager(new MyFlowLayoutManager());
        fileTypeList1RvAdapter = new PublicOpinionOrganFileTypeList1RvAdapter(fileTypeList1);
        typeRv1.setAdapter(fileTypeList1RvAdapter);
        fileTypeList1RvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks only the tapped level-1 item and takes its id. It then drops the level-2
                // choice and refills the level-2 list from that item's categories. Nothing is
                // queried until search.
                if (fileTypeList1 != null && fileTypeList1.size() > 0) {
                    for (int i = 0; i < fileTypeList1.size(); i++) {
                        fileTypeList1.get(i).setCheck(position == i ? true : false);
                    }
                    fileTypeList1RvAdapter.notifyDataSetChanged();
                    fileType1Id = fileTypeList1.get(position).getId();
                    // The previous level-2 id belonged to the old level-1 item, so it is cleared
                    // along with the list.
                    fileType2Id = "";
                    fileTypeList2.clear();
                    if (fileTypeList1.get(position) != null && fileTypeList1.get(position).getCategories() != null) {
                        fileTypeList2.addAll(fileTypeList1.get(position).getCategories());
                        if (fileTypeList2.size() > 0) {
                            for (int i = 0; i < fileTypeList2.size(); i++) {
                                // Category objects keep their check flag from an earlier visit to
                                // the same level-1 item, so all of them are unchecked before
                                // display.
                                fileTypeList2.get(i).setCheck(false);
                            }
                        }
                        fileTypeList2RvAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        typeRv2.setLayoutManager(new MyFlowLayoutManager());
        fileTypeList2RvAdapter = new PublicOpinionOrganFileTypeList2RvAdapter(fileTypeList2);
        typeRv2.setAdapter(fileTypeList2RvAdapter);
        fileTypeList2RvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Level-2 is single-select too. It only updates fileType2Id; the level-1 choice
                // stays as is.
                if (fileTypeList2 != null && fileTypeList2.size() > 0) {
                    for (int i = 0; i < fileTypeList2.size(); i++) {
                        fileTypeList2.get(i).setCheck(position == i ? true : false);
                    }
                    fileTypeList2RvAdapter.notifyDataSetChanged();
                    fileType2Id = fileTypeList2.get(position).getId();
                }
            }
        });

    }

    /**
     * Sends the row's id, title and type as extras. On API 21 and above it starts with a scene
     * transition pairing the title, file-type and time views with "opinion_title",
     * "opinion_file_type" and "opinion_time", which the target layout must use as transition names
     * for the views to animate across. Older devices get a plain start.
     */
    private void toResultActivity(int position, TextView title, TextView fileType, TextView time) {
        Intent intent = new Intent(PublicOpinionOrganActivity.this, PublicOpinionInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", midList.get(position).getId());
        bundle.putString("title", midList.get(position).getSifTitle());
        bundle.putString("type", midList.get(position).getType());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(this,
                            new Pair<View, String>(title, "opinion_title"),
                            new Pair<View, String>(fileType, "opinion_file_type"),
                            new Pair<View, String>(time, "opinion_time"));
            intent.putExtras(bundle);
            ActivityCompat.startActivity(this, intent, compat.toBundle());
        } else {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Animation.cancel on a running animation delivers its onAnimationEnd. A slide cut short by
     * stop therefore still leaves the panel in its final visibility with the title icons clickable
     * again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mCloseAction != null) {
            mCloseAction.cancel();
        }
        if (mShowAction != null) {
            mShowAction.cancel();
        }
    }

    /**
     * Releases the ButterKnife bindings; no bound view may be touched after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Puts the panel widgets and working selections back to defaults without committing them, so
     * callers follow it with setLastData. Level-1 items stay but are all unchecked, and the
     * level-2 list is emptied because no level-1 item is chosen. searchIndex1 and searchIndex2
     * become -1, so a later close shows nothing checked. The tip tab and pageNo are left alone.
     */
    private void reset() {
        long currentTime = System.currentTimeMillis();
        chooseStartTimeTv.setText(DateFormatUtils.longToString10(currentTime).substring(0, 4) + "-01-01");
        chooseEndTimeTv.setText(DateFormatUtils.longToString10(currentTime));
        chooseNameEt.setText("");
        chooseTitleEt.setText("");
        searchNameStr = "";
        searchTitleStr = "";
        searchIndex1 = -1;
        searchIndex2 = -1;
        sifAuthorType = "2";
        chooseTypeTv.setText("个人");
        fileType1Id = "";
        for (int i = 0; i < fileTypeList1.size(); i++) {
            fileTypeList1.get(i).setCheck(false);
        }
        fileTypeList1RvAdapter.notifyDataSetChanged();
        fileType2Id = "";
        fileTypeList2.clear();
        fileTypeList2RvAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.public_opinion_organ_endtime_tv, R.id.public_opinion_organ_starttime_tv, R.id.public_opinion_organ_reset_tv, R.id.public_opinion_organ_search_tv, R.id.public_opinion_organ_type_choose_tv, R.id.black_common_title_right_iv, R.id.black_common_back_iv})
    public void onViewClicked(View view) {
        //点击任何地方(碰到了软键盘的话)--收起软键盘
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        switch (view.getId()) {
            // With the panel open, back closes it instead of leaving. Both title icons are
            // disabled for the 1000 ms slide so another tap can neither start a second animation
            // nor finish the screen mid-slide.
            case R.id.black_common_back_iv:
                if (chooseLayout.getVisibility() == View.VISIBLE) {
                    shadowLayout.setVisibility(View.GONE);
                    rightIv.setClickable(false);
                    backIv.setClickable(false);
                    if (mCloseAction == null) {
                        // Y moves from 0 to -1 times the panel's own height, so the panel slides
                        // up out of view.
                        mCloseAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                                0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, -1);
                    }
                    mCloseAction.setDuration(1000);
                    mCloseAction.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Closing the panel reverts it to the last applied search: the name
                            // and title fields, the level-1 check, and the level-2 list with its
                            // check, and fileType1Id/fileType2Id. Dates and author type keep their
                            // edited values.
                            chooseLayout.setVisibility(View.GONE);
                            fileType1Id = searchFileType1Id;
                            fileType2Id = searchFileType2Id;
                            chooseNameEt.setText(searchNameStr);
                            chooseTitleEt.setText(searchTitleStr);
                            // Checks are restored by position, which assumes fileTypeList1 has
                            // kept its order since the search. With searchIndex1 = 2, only the
                            // third item ends up checked.
                            if (searchIndex1 != -1) {
                                for (int i = 0; i < fileTypeList1.size(); i++) {
                                    fileTypeList1.get(i).setCheck(i == searchIndex1);
                                }
                                fileTypeList1RvAdapter.notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < fileTypeList1.size(); i++) {
                                    fileTypeList1.get(i).setCheck(false);
                                }
                                fileTypeList1RvAdapter.notifyDataSetChanged();
                            }
                            fileTypeList2.clear();
                            // The level-2 list comes back from the snapshot taken at commit. The
                            // options of the last searched level-1 item return even if another
                            // level-1 item was clicked meanwhile.
                            fileTypeList2.addAll(fileTypeList2_last);
                            if (searchIndex2 != -1) {
                                for (int i = 0; i < fileTypeList2.size(); i++) {
                                    fileTypeList2.get(i).setCheck(i == searchIndex2);
                                }
                                fileTypeList2RvAdapter.notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < fileTypeList2.size(); i++) {
                                    fileTypeList2.get(i).setCheck(false);
                                }
                                fileTypeList2RvAdapter.notifyDataSetChanged();
                            }
                            backIv.setClickable(true);
                            rightIv.setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    chooseLayout.startAnimation(mCloseAction);
                } else {
                    // With the panel hidden, back leaves the screen.
                    finish();
                }
                break;
            case R.id.public_opinion_organ_endtime_tv:
                // The picker writes the chosen date into chooseEndTimeTv and gets both date views.
                // The listener is empty, so the date stays only in the TextView until setLastData
                // reads it.
                TimePickerHelp.showEndTimePicker3(this, chooseStartTimeTv, chooseEndTimeTv, "结束时间不能早于开始时间", new TimeSelectListener() {
                    @Override
                    public void selectOver() {
                    }
                }, "yyyy-MM-dd");
                break;
            // Reset hides the panel at once with no animation. It then clears the form, commits
            // the defaults and reloads tips and page 1. Because reset empties searchNameStr and
            // searchTitleStr first, lastChooseData ends up with an empty name and title.
            case R.id.public_opinion_organ_reset_tv:
                shadowLayout.setVisibility(View.GONE);
                chooseLayout.setVisibility(View.GONE);
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                reset();
                setLastData();
                presenter.getBaseTipData(tipSelectIndex, lastChooseData.getStartTime(), lastChooseData.getEndTime(), lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(),
                        lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
                pageNo = 1;
                presenter.refreshDara(1, pageSize, tipValue, lastChooseData.getStartTime(), lastChooseData.getEndTime(),
                        lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(), lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());

                break;
            case R.id.public_opinion_organ_search_tv:
                shadowLayout.setVisibility(View.GONE);
                chooseLayout.setVisibility(View.GONE);
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // getText().toString() never returns null, so empty input and typed text both
                // become plain strings for the commit.
                searchNameStr = TextUtils.isEmpty(chooseNameEt.getText().toString()) ? "" : chooseNameEt.getText().toString();
                searchTitleStr = TextUtils.isEmpty(chooseTitleEt.getText().toString()) ? "" : chooseTitleEt.getText().toString();
                // Indices are rebuilt from the check flags. If nothing is checked an index stays
                // -1, and if several are checked the last one wins. Flags false, true, false give
                // searchIndex1 = 1.
                searchIndex1 = -1;
                searchIndex2 = -1;
                for (int i = 0; i < fileTypeList1.size(); i++) {
                    if (fileTypeList1.get(i).isCheck()) {
                        searchIndex1 = i;
                    }
                }
                for (int i = 0; i < fileTypeList2.size(); i++) {
                    if (fileTypeList2.get(i).isCheck()) {
                        searchIndex2 = i;
                    }
                }
                // Commit first, then query, so both the tips and page 1 use the new values.
                setLastData();
                presenter.getBaseTipData(tipSelectIndex, lastChooseData.getStartTime(), lastChooseData.getEndTime(), lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(),
                        lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
                pageNo = 1;
                presenter.refreshDara(1, pageSize, tipValue, lastChooseData.getStartTime(), lastChooseData.getEndTime(),
                        lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(), lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());

                break;
            case R.id.public_opinion_organ_starttime_tv:
                // Same as the end-date picker, but it writes chooseStartTimeTv.
                TimePickerHelp.showBeginTimePicker3(this, chooseStartTimeTv, chooseEndTimeTv, "开始时间不能晚于结束时间", new TimeSelectListener() {
                    @Override
                    public void selectOver() {

                    }
                }, "yyyy-MM-dd");
                break;
            case R.id.public_opinion_organ_type_choose_tv:
                // The picker shows the options in this order. Index 0 sets "2" and index 1 sets
                // "1"; any other index keeps the earlier value. The change is committed only by
                // search or reset.
                List<String> list = new ArrayList<>();
                list.add("个人");
                list.add("单位");
                TimePickerHelp.showOpinionIdTypePicker(this, list, chooseTypeTv, new TimePickerHelp.SelectIdTypeIndex() {
                    @Override
                    public void selectIndex(int index) {
                        switch (index) {
                            case 0:
                                sifAuthorType = "2";
                                break;
                            case 1:
                                sifAuthorType = "1";
                                break;

                        }
                    }
                });
                break;
            case R.id.black_common_title_right_iv:
                // Both icons are disabled before branching, and each path re-enables them once it
                // has finished.
                rightIv.setClickable(false);
                backIv.setClickable(false);
                if (isFirst) {
                    isFirst = false;
                    chooseLayout.setVisibility(View.VISIBLE);
                    rightIv.setClickable(true);
                    backIv.setClickable(true);
                    return;
                }
                // An open panel slides up and reverts its unsearched edits. A hidden one slides
                // down.
                if (chooseLayout.getVisibility() == View.VISIBLE) {
                    if (mCloseAction == null) {
                        mCloseAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                                0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, -1);
                    }
                    mCloseAction.setDuration(1000);
                    mCloseAction.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Hides the shadow as soon as the close begins, rather than when it
                            // ends.
                            rightIv.setClickable(false);
                            shadowLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Restores the values of the last search exactly as the back-icon
                            // close does, so the panel never shows edits that no query used.
                            chooseLayout.setVisibility(View.GONE);
                            fileType1Id = searchFileType1Id;
                            fileType2Id = searchFileType2Id;
                            chooseNameEt.setText(searchNameStr);
                            chooseTitleEt.setText(searchTitleStr);
                            if (searchIndex1 != -1) {
                                for (int i = 0; i < fileTypeList1.size(); i++) {
                                    fileTypeList1.get(i).setCheck(i == searchIndex1);
                                }
                                fileTypeList1RvAdapter.notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < fileTypeList1.size(); i++) {
                                    fileTypeList1.get(i).setCheck(false);
                                }
                                fileTypeList1RvAdapter.notifyDataSetChanged();
                            }
                            fileTypeList2.clear();
                            fileTypeList2.addAll(fileTypeList2_last);
                            if (searchIndex2 != -1) {
                                for (int i = 0; i < fileTypeList2.size(); i++) {
                                    fileTypeList2.get(i).setCheck(i == searchIndex2);
                                }
                                fileTypeList2RvAdapter.notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < fileTypeList2.size(); i++) {
                                    fileTypeList2.get(i).setCheck(false);
                                }
                                fileTypeList2RvAdapter.notifyDataSetChanged();
                            }
                            rightIv.setClickable(true);
                            backIv.setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    chooseLayout.startAnimation(mCloseAction);

                } else {
                    if (mShowAction == null) {
                        // Y moves from -1 times the panel's own height to 0, so it slides down
                        // into place.
                        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
                    }
                    mShowAction.setDuration(1000);
                    mShowAction.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            rightIv.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The shadow appears only once the slide has finished.
                            shadowLayout.setVisibility(View.VISIBLE);
                            chooseLayout.setVisibility(View.VISIBLE);
                            rightIv.setClickable(true);
                            backIv.setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The panel is made visible before the animation starts so it is drawn while
                    // sliding.
                    chooseLayout.setVisibility(View.VISIBLE);
                    chooseLayout.startAnimation(mShowAction);
                }

                break;
        }
    }

    /**
     * Replaces the tabs in place. Selection flags are whatever the presenter's entries carry.
     */
    @Override
    public void dataTipsUI(List<PublicTipsResp> list) {
        tipList.clear();
        tipList.addAll(list);
        tipAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh reloads tips and page 1 with the committed filter. finishRefresh(60000)
     * closes the header after 60 seconds at the latest, and dissmisssWatiDialog closes it sooner
     * when loading ends.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getBaseTipData(tipSelectIndex, lastChooseData.getStartTime(), lastChooseData.getEndTime(), lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(),
                lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(1, pageSize, tipValue, lastChooseData.getStartTime(), lastChooseData.getEndTime(),
                lastChooseData.getSifAuthorType(), lastChooseData.getSifAuthorName(), lastChooseData.getSifTitle(), lastChooseData.getFileType1Id(), lastChooseData.getFileType2Id());
    }

    @Override
    public void setEmptyView() {
        // The null check covers a call that arrives before initView has created the adapter.
        if (listRvAdapter != null) {
            listRvAdapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void showNameTypePick(List<String> list) {
        // Shows a picker bound to chooseTypeTv. It changes neither sifAuthorType nor the committed
        // filter.
        TimePickerHelp.showOpinionPicker(this, list, chooseTypeTv);
    }

    @Override
    public void showFileTypeList1(List<FileTypeListResp> list) {
        fileTypeList1.clear();
        fileTypeList1.addAll(list);
        fileTypeList1RvAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataRefreshUI(OpinionListResp response, Integer pageNum) {
        if (pageNum == 1) {
            midList.clear();
            listRvAdapter.notifyDataSetChanged();
        }
        if (response != null && response.getRows() != null) {
            midList.addAll(response.getRows());
            paging(listRvAdapter, pageNum, pageSize);
        }
    }

    @Override
    public void dataLoadFinsh() {
        // Stops the load-more spinner after a page request finishes.
        listRvAdapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        return listRvAdapter.getItemCount();
    }

    @Override
    public void loadOver() {
        // loadMoreEnd(false) marks the list as having no more pages and keeps the end footer
        // visible. Posting defers the call to the RecyclerView's next message.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                listRvAdapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public String getStartTime() {
        return TextUtils.isEmpty(chooseStartTimeTv.getText().toString()) ? null : chooseStartTimeTv.getText().toString();
    }

    @Override
    public String getEndTime() {
        return TextUtils.isEmpty(chooseEndTimeTv.getText().toString()) ? null : chooseEndTimeTv.getText().toString();
    }

    @Override
    public String nameTypeStr() {
        return TextUtils.isEmpty(chooseTypeTv.getText().toString()) ? null : chooseTypeTv.getText().toString();
    }

    @Override
    public String nameStr() {
        return TextUtils.isEmpty(chooseNameEt.getText().toString()) ? null : chooseNameEt.getText().toString();
    }

    @Override
    public String titleStr() {
        return TextUtils.isEmpty(chooseTitleEt.getText().toString()) ? null : chooseTitleEt.getText().toString();
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    /**
     * Commits the panel: dates come from the TextViews, name and title from the last search
     * strings, and author type and file-type ids from the working fields. The label is the first
     * option when the type is "2" and a different label otherwise. The level-2 snapshot shares
     * objects with fileTypeList2, so it cannot keep check flags; close handlers re-apply them
     * through searchIndex2.
     */
    private void setLastData() {
        lastChooseData.setStartTime(chooseStartTimeTv.getText().toString());
        lastChooseData.setEndTime(chooseEndTimeTv.getText().toString());
        lastChooseData.setSifAuthorType(sifAuthorType);
        lastChooseData.setSifAuthorTypelabel("2".equals(sifAuthorType) ? "个人" : "企业");
        lastChooseData.setSifAuthorName(searchNameStr);
        lastChooseData.setSifTitle(searchTitleStr);
        lastChooseData.setFileType1Id(fileType1Id);
        lastChooseData.setFileType2Id(fileType2Id);
        searchFileType1Id = fileType1Id;
        searchFileType2Id = fileType2Id;
        fileTypeList1_last.clear();
        fileTypeList1_last.addAll(fileTypeList1);
        fileTypeList2_last.clear();
        fileTypeList2_last.addAll(fileTypeList2);
    }
}
