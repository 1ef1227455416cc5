/*
 * Loads contacts through the presenter, sorts them by pinyin initial, and supports filtering,
 * jumping by letter, calling and opening a contact's details. onCreate builds views and listeners,
 * hides the empty image and side bar, then requests data. dataRefreshUI converts results with
 * filledData and copies them into mOriDateList, the unfiltered source, and mDateList, which the
 * adapter and title decoration read. filterData rebuilds mDateList from mOriDateList, and
 * managerEmpty toggles the empty image and side bar to match. A tapped row asks the presenter for
 * an id, and dataRefreshQdId opens the detail screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.solsarix.szfjzxy.bean.response.homepage.home.QDContactsResp;
import com.solsarix.szfjzxy.tool.utils.CallDialog;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.sort.CommitteeAddrBookAdapter;
import com.solsarix.szfjzxy.ui.adapter.sort.PersonnelAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.home.QDContactsContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.home.QDContactsPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.TitleItemDecoration;
import com.qd.eldanix.util.QDUtil;
import com.qd.teamwork.activity.QDUserDetailActivity;
import com.xp.wavesidebar.WaveSideBar;
import com.xp.wavesidebar.wavesidebarrecyclerview.PinyinComparator;
import com.xp.wavesidebar.wavesidebarrecyclerview.PinyinUtils;
import com.xp.wavesidebar.wavesidebarrecyclerview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describe:企点通讯录
 */

@Route(path = "/home/QDContactsActivity")
public class QDContactsActivity extends MvpActivity<IBaseView, QDContactsPresenter> implements QDContactsContract.View {

    @BindView(R.id.commsearch_filterEt)
    EditText mCommsearch_filterEt;
    @BindView(R.id.emptyIv)
    ImageView mEmptyIv;

    /**
     * Found with findViewById rather than ButterKnife, so it exists only after initViews runs.
     */
    private WaveSideBar mSideBar;
    private RecyclerView mRecyclerView;
    private PersonnelAdapter mAdapter;
    private LinearLayoutManager manager;
    private PinyinComparator mComparator;
    /**
     * The adapter and TitleItemDecoration hold this same instance, so it must be cleared and
     * refilled in place, never reassigned.
     */
    private List<SortModel> mDateList = new ArrayList<>();
    /**
     * Unfiltered copy that every filter pass starts from.
     */
    private List<SortModel> mOriDateList = new ArrayList<>();

    private TitleItemDecoration mDecoration;

    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_addrbook);
        ButterKnife.bind(this);
        mLoadingDialogManager=new LoadingDialogManager();
        initViews();
        addAdapterClick();
        // Both stay hidden until data arrives and managerEmpty chooses which one to show.
        mEmptyIv.setVisibility(View.INVISIBLE);
        mSideBar.setVisibility(View.INVISIBLE);
        // Must come after initViews, because dataRefreshUI uses mComparator and mAdapter created
        // there.
        mPresenter.getAddrbiijList();
    }

    @Override
    public QDContactsPresenter createPresenter() {
        return new QDContactsPresenter();
    }

    @Override
    public void dataRefreshUI(List<QDContactsResp> data) {
        // Null data yields an empty list, which leaves both lists unchanged and shows the empty
        // image.
        List<SortModel> list = filledData(data);
        // 根据a-z进行排序源数据
        Collections.sort(list, mComparator);
        // Appends to both lists without clearing them first.
        mOriDateList.addAll(list);
        mDateList.addAll(list);
        // 为RecyclerView填充数据
        mAdapter.notifyDataSetChanged();
        managerEmpty();
    }

    @Override
    public void dataRefreshQdId(String data, QDContactsResp response) {
        // data is the id string produced for the tapped contact; response is not used here.
        Intent intent = new Intent(this, QDUserDetailActivity.class);
        intent.putExtra("userId", data);
        startActivity(intent);

    }

    private void addAdapterClick() {
        mAdapter.setOnItemCallClickListener(new CommitteeAddrBookAdapter.OnItemCallClickListener() {
            @Override
            public void onItemCallClick(String phone) {
                CallDialog.show(QDContactsActivity.this, phone);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mComparator = new PinyinComparator();

        mSideBar = (WaveSideBar) findViewById(R.id.sideBar);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Only the first character of the touched letter is used; -1 means no row exists
                // for that section, so the list does not move.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Adapter and title decoration both receive mDateList, so group headers follow whatever
        // filtering leaves in it.
        mAdapter = new PersonnelAdapter(this, mDateList);
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new TitleItemDecoration(this, mDateList);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //注册改变监听
        mCommsearch_filterEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当text 文本为空时 刷新数据
                if (TextUtils.isEmpty(s.toString())) {
                    filterData(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mAdapter.setOnItemClickListener(new PersonnelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes mDateList as currently filtered; the SortModel carries the
                // original QDContactsResp set in filledData.
                SortModel model = (SortModel) mAdapter.getItem(position);
                QDContactsResp data = (QDContactsResp) model.getObject();
                mPresenter.getQdId(data);
            }
        });

    }

    @OnClick(R.id.commsearch_searchTv)
    public void onClick(View view) {
        // Hides the keyboard, then filters on the box's current text.
        QDUtil.closeKeybord(mCommsearch_filterEt, this);
        filterData(mCommsearch_filterEt.getText().toString());
    }

    /**
     * 将联系人转换为带首字母的排序数据
     */
    private List<SortModel> filledData(List<QDContactsResp> data) {
        List<SortModel> mSortList = new ArrayList<>();
        if (data == null) {
            return mSortList;
        }
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            QDContactsResp earner = data.get(i);
            sortModel.setName(earner.getPsnName());
            sortModel.setObject(earner);

            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(earner.getPsnName());
            // An empty pinyin has no first letter and is filed under "#".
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
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        // Built separately so mDateList is cleared only once the result is ready.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(mOriDateList);
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mOriDateList) {
                String name = sortModel.getName();
                String firstSpell = PinyinUtils.getFirstSpell(name);

                // A row matches if its name contains the text anywhere, or its initials from
                // getFirstSpell start with it in either case; with initials "ZS", typing "zs"
                // matches through the lowercase comparison.
                if (name.indexOf(filterStr.toString()) != -1 || firstSpell.startsWith(filterStr.toString())
                        || firstSpell.toLowerCase().startsWith(filterStr.toString().toLowerCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        mDateList.clear();
        mDateList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
        managerEmpty();
    }

    private void managerEmpty() {
        // With rows, the empty image hides and the side bar shows; with none, the reverse.
        if (mDateList != null && mDateList.size() > 0) {
            mEmptyIv.setVisibility(View.INVISIBLE);
            mSideBar.setVisibility(View.VISIBLE);
        } else {
            mEmptyIv.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showWaitDialog(String msg) {
        // Both dialog methods delegate to the LoadingDialogManager created in onCreate.
        mLoadingDialogManager.showWaitDialog(msg);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
