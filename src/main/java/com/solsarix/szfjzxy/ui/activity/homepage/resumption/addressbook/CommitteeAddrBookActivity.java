/*
 * Shows a committee member address book: presenter data is wrapped into SortModel rows, each given
 * an uppercase index letter from the name's pinyin, sorted with PinyinComparator and shown in a
 * RecyclerView with letter headers and a WaveSideBar for jumping. mOriDateList keeps every loaded
 * row while mDateList holds the rows on screen. The adapter and TitleItemDecoration both hold the
 * mDateList reference, so it is only cleared and refilled, never replaced. Tapping search filters
 * by name or spelling, clearing the box restores all rows, and row taps open a detail screen or a
 * call dialog.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.addressbook.CommitteeAddrBookResp;
import com.solsarix.szfjzxy.tool.utils.CallDialog;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.SomeoneDetailActivity;
import com.solsarix.szfjzxy.ui.adapter.sort.CommitteeAddrBookAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.addressbook.CommitteeAddrBookContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.addressbook.CommitteeAddrBookPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.TitleItemDecoration;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;
import com.qd.eldanix.util.QDUtil;
import com.xp.wavesidebar.WaveSideBar;
import com.xp.wavesidebar.wavesidebarrecyclerview.PinyinComparator;
import com.xp.wavesidebar.wavesidebarrecyclerview.PinyinUtils;
import com.xp.wavesidebar.wavesidebarrecyclerview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommitteeAddrBookActivity extends MvpActivity<IBaseView, CommitteeAddrBookPresenter> implements CommitteeAddrBookContract.View {

    @BindView(R.id.commsearch_filterEt)
    EditText mCommsearch_filterEt;
    @BindView(R.id.titleLayout)
    TitlebarLayout titleLayout;
    @BindView(R.id.emptyIv)
    ImageView mEmptyIv;

    private RecyclerView mRecyclerView;
    private TitleItemDecoration mDecoration;
    private WaveSideBar mSideBar;
    private CommitteeAddrBookAdapter mAdapter;
    /**
     * Rows currently displayed; shared by reference with the adapter and the header decoration,
     * and item click positions index into it.
     */
    private List<SortModel> mDateList = new ArrayList<>();
    /**
     * Every row loaded from the presenter, sorted; the source that filterData filters from.
     */
    private List<SortModel> mOriDateList = new ArrayList<>();
    private PinyinComparator mComparator;
    private LinearLayoutManager manager;
    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_addrbook);
        ButterKnife.bind(this);
        mLoadingDialogManager = new LoadingDialogManager();
        titleLayout.setMidTitleStr("委员通讯录");

        // initViews must run before addAdapterClick, which registers listeners on the adapter
        // created there, and before the presenter starts, because dataRefreshUI uses that adapter.
        initViews();
        addAdapterClick();
        // Both stay hidden until data arrives and managerEmpty decides which one to show.
        mEmptyIv.setVisibility(View.INVISIBLE);
        mSideBar.setVisibility(View.INVISIBLE);
        mPresenter.start();
    }

    @Override
    public CommitteeAddrBookPresenter createPresenter() {
        return new CommitteeAddrBookPresenter();
    }

    @Override
    public void dataRefreshUI(List<CommitteeAddrBookResp> infos) {
        List<SortModel> lists = filledData(infos);
        // 根据a-z进行排序源数据
        Collections.sort(lists, mComparator);

        // 更新界面
        mOriDateList.addAll(lists);
        // Rows are appended in place so the adapter and decoration keep seeing the same list; a
        // null or empty response adds nothing, and if no rows were loaded before, the empty image
        // is shown.
        mDateList.addAll(lists);
        mAdapter.notifyDataSetChanged();
        managerEmpty();
    }

    private void addAdapterClick() {
        mAdapter.setOnItemCallClickListener(new CommitteeAddrBookAdapter.OnItemCallClickListener() {
            @Override
            public void onItemCallClick(String phone) {
                CallDialog.show(CommitteeAddrBookActivity.this, phone);
            }
        });

        mAdapter.setOnItemClickListener(new CommitteeAddrBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the displayed, possibly filtered list, so it is looked up in
                // mDateList, not mOriDateList; the row's attached object is the original response,
                // whose person id is passed to the detail screen.
                CommitteeAddrBookResp resp = (CommitteeAddrBookResp) mDateList.get(position).getObject();
                Intent intent = new Intent(CommitteeAddrBookActivity.this, SomeoneDetailActivity.class);
                intent.putExtra("IntentKeyUtil_field_id", resp.getPsnId());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化
     */
    private void initViews() {
        // 初始化拼音比较器
        mComparator = new PinyinComparator();

        // 初始化侧边栏
        mSideBar = (WaveSideBar) findViewById(R.id.sideBar);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The adapter returns -1 when no row has this letter, and the list then stays
                // where it is; otherwise that row is scrolled to the very top with zero offset.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // 数据源,适配器,装饰条目
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        Collections.sort(mDateList, mComparator);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL); //垂直线性布局
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new CommitteeAddrBookAdapter(this, mDateList);
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new TitleItemDecoration(this, mDateList); // 设置 Item 间距和绘制
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mCommsearch_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框清空时恢复全部数据
                if (TextUtils.isEmpty(s.toString())) {
                    filterData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.commsearch_searchTv})
    public void onClick(View v) {
        // Hides the keyboard, then filters with the current text; empty text shows every loaded
        // row.
        QDUtil.closeKeybord(mCommsearch_filterEt, this);
        filterData(mCommsearch_filterEt.getText().toString());
    }

    /**
     * 封装数据
     */
    private List<SortModel> filledData(List<CommitteeAddrBookResp> date) {
        List<SortModel> mSortList = new ArrayList<>();
        // A null response yields an empty list, so dataRefreshUI adds no rows.
        if (date == null) return mSortList;

        for (CommitteeAddrBookResp sx : date) {
            SortModel sortModel = new SortModel();
            sortModel.setName(sx.getPsnName());
            sortModel.setObject(sx);
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(sx.getPsnName());
            // The index letter is the first pinyin character uppercased, for example pinyin
            // starting 'wang' gives 'W'; an empty pinyin becomes '#', and anything outside A to Z,
            // such as a digit, also falls back to '#'.
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的内容过滤数据并更新RecyclerView
     *
     * @param filterStr 过滤内容的text
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        // Empty filter text copies all loaded rows; otherwise a row is kept when its name contains
        // the text or when the spelling from PinyinUtils.getFirstSpell starts with it, the third
        // test ignoring case, so 'ab' matches a spelling beginning 'AB'.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(mOriDateList);
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mOriDateList) {
                String name = sortModel.getName();
                String pinyin = PinyinUtils.getFirstSpell(name);

                // 分别匹配name和拼音首字母
                if (name.indexOf(filterStr.toString()) != -1
                        || pinyin.startsWith(filterStr.toString())
                        || pinyin.toLowerCase().startsWith(filterStr.toString().toLowerCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        // The displayed list is refilled in place rather than reassigned so the adapter and
        // TitleItemDecoration, which keep this same list, see the result.
        mDateList.clear();
        mDateList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
        managerEmpty();
    }


    /**
     * Shows the empty image and hides the side bar when no rows are displayed, and the reverse
     * when there is at least one, so the letter index is hidden for an empty list.
     */
    private void managerEmpty() {
        if (mDateList != null && mDateList.size() > 0) {
            mEmptyIv.setVisibility(View.INVISIBLE);
            mSideBar.setVisibility(View.VISIBLE);
        } else {
            mEmptyIv.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loading dialog calls from the presenter are passed straight to the LoadingDialogManager
     * created in onCreate.
     */
    @Override
    public void showWaitDialog(String msg) {
        mLoadingDialogManager.showWaitDialog(msg);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
