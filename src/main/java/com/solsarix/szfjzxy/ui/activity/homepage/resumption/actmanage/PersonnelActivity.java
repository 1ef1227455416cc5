/*
 * Contact list with a pinyin letter index, loaded for one id passed in the intent. onCreate builds
 * the views and asks the presenter for the list. dataRefreshUI turns each returned person into a
 * SortModel with an index letter, sorts the models and stores them twice. mOriDateList holds the
 * full set and mDateList holds what is shown. filterData rebuilds mDateList from mOriDateList for
 * a search term, and managerEmpty then toggles the empty image and the side bar. Tapping a row
 * opens SomeoneDetailActivity for that person.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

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
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PersonnelResp;
import com.solsarix.szfjzxy.tool.utils.CallDialog;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.sort.CommitteeAddrBookAdapter;
import com.solsarix.szfjzxy.ui.adapter.sort.PersonnelAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.PersonnelContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.PersonnelPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.TitleItemDecoration;
import com.qd.eldanix.util.QDUtil;
import com.xp.wavesidebar.WaveSideBar;
import com.xp.wavesidebar.wavesidebarrecyclerview.PinyinComparator;
import com.xp.wavesidebar.wavesidebarrecyclerview.PinyinUtils;
import com.xp.wavesidebar.wavesidebarrecyclerview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录
 */
public class PersonnelActivity extends MvpActivity<IBaseView,PersonnelPresenter> implements PersonnelContract.View{


    private WaveSideBar mSideBar;
    /**
     * The displayed list. The adapter and the title decoration are both built on this same
     * instance, so it is changed in place with clear and addAll, never replaced.
     */
    private List<SortModel> mDateList = new ArrayList<>();
    /**
     * Full unfiltered result, the source every filter reads from; filterData never changes it.
     */
    private List<SortModel> mOriDateList = new ArrayList<>();
    private PersonnelAdapter mAdapter;

    private PinyinComparator mComparator;

    /**
     * Built on mDateList and added before the divider, so it is drawn first.
     */
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager manager;

    private RecyclerView mRecyclerView;

    @BindView(R.id.commsearch_filterEt)
    EditText mCommsearch_filterEt;

    @BindView(R.id.emptyIv)
    ImageView mEmptyIv;

    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_addrbook);
        ButterKnife.bind(this);

        mLoadingDialogManager = new LoadingDialogManager();

        initViews();
        addAdapterClick();
        // Both start hidden, so nothing shows until a response or an error calls managerEmpty.
        mEmptyIv.setVisibility(View.INVISIBLE);
        mSideBar.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        String fieldId = intent.getStringExtra("IntentKeyUtil_field_id");
        // With no id in the intent no request is made, and the screen stays blank with both
        // indicators hidden.
        if(fieldId!=null){
            mPresenter.getPersonnelAddrbiijList(fieldId);
        }
    }

    @Override
    public PersonnelPresenter createPresenter() {
        return new PersonnelPresenter();
    }


    @Override
    public void dataRefreshUI(PersonnelResp resp) {
        // A null rows list gives an empty result, so an empty response ends by showing the empty
        // image.
        List<SortModel> sortModelList = filledData(resp.getRows());
        Collections.sort(sortModelList, mComparator);
        // The sorted models are added to both lists, on top of anything they already hold.
        mOriDateList.addAll(sortModelList);

        mDateList.addAll(sortModelList);
        mAdapter.notifyDataSetChanged();

        managerEmpty();
    }

    @Override
    public void dataRefreshResponsecodeErrorUI() {
        managerEmpty();
    }

    private void addAdapterClick(){
        mAdapter.setOnItemCallClickListener(new CommitteeAddrBookAdapter.OnItemCallClickListener() {
            @Override
            public void onItemCallClick(String phoneNum) {
                CallDialog.show(PersonnelActivity.this,phoneNum);
            }
        });
    }

    private void initViews() {
        mComparator = new PinyinComparator();

        //设置右边SideBar触摸监听
        mSideBar = (WaveSideBar) findViewById(R.id.sideBar);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Jumps to the first row whose section matches the touched letter's first
                // character; -1 means no row has that letter, so the list stays where it is.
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

        mAdapter = new PersonnelAdapter(this, mDateList);
        mRecyclerView.setAdapter(mAdapter);
        // Receives the same mDateList the adapter uses, so its headers follow every filter.
        mDecoration = new TitleItemDecoration(this, mDateList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // 输入框清空时恢复全部数据
        mCommsearch_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs here only when the field becomes empty, which restores the full
                // list. Typed text is applied only by the search button.
                if(TextUtils.isEmpty(s.toString())) {
                    filterData(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAdapter.setOnItemClickListener(new PersonnelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SortModel sortModel = (SortModel) mAdapter.getItem(position);
                // The row's payload is the RowsBean stored by filledData, and its psnId goes out
                // under the same extra key that SomeoneDetailActivity reads.
                PersonnelResp.RowsBean bean = (PersonnelResp.RowsBean) sortModel.getObject();
                Intent intent = new Intent(PersonnelActivity.this, SomeoneDetailActivity.class);
                intent.putExtra("IntentKeyUtil_field_id",bean.getPsnId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.commsearch_searchTv})
    public void onClick(View v){
        //搜索
        QDUtil.closeKeybord(mCommsearch_filterEt, this);
        // Hides the keyboard, then filters by the current text; an empty field shows everything.
        filterData(mCommsearch_filterEt.getText().toString());
    }

    /**
     * 将人员列表转换为带首字母的排序数据
     */
    private List<SortModel> filledData(List<PersonnelResp.RowsBean> listBeanList) {
        List<SortModel> sortModelList = new ArrayList<SortModel>();
        if(listBeanList==null){
            return sortModelList;
        }

        for (PersonnelResp.RowsBean bean: listBeanList) {
            SortModel sortModel = new SortModel();
            sortModel.setName(bean.getPsnName());
            sortModel.setObject(bean);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(bean.getPsnName());
            // The first pinyin character, upper-cased, is the candidate letter: pinyin "zhang"
            // gives "Z". Empty pinyin gives "#", and a first character outside A–Z, such as "1",
            // also falls to "#" in the check below.
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            sortModelList.add(sortModel);
        }
        return sortModelList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新列表
     *
     * @param filterStr 过滤关键字，为空时显示全部
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // An empty or null term copies the whole original list.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(mOriDateList);
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mOriDateList) {
                String name = sortModel.getName();
                String pinyinValue = PinyinUtils.getFirstSpell(name);
                // A person matches if the raw name contains the term, or if the name's first-spell
                // string starts with it, compared case-sensitively and then case-insensitively.
                // For example, if first-spell returns "ZS", then "zs" fails the second test but
                // passes the third.
                if (name.indexOf(filterStr.toString()) != -1 || pinyinValue.startsWith(filterStr.toString())
                        || pinyinValue.toLowerCase().startsWith(filterStr.toString().toLowerCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        // The result is copied into mDateList in place, because the adapter and decoration keep
        // references to that list.
        mDateList.clear();
        mDateList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();

        managerEmpty();
    }


    private void managerEmpty(){
        // With rows present the empty image is hidden and the letter side bar shown; with none,
        // the reverse.
        if(mDateList!=null && mDateList.size()>0){
            mEmptyIv.setVisibility(View.INVISIBLE);
            mSideBar.setVisibility(View.VISIBLE);
        }else{
            mEmptyIv.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showWaitDialog(String message) {
        mLoadingDialogManager.showWaitDialog(message);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
