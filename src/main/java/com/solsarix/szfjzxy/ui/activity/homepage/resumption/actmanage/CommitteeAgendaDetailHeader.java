/*
 * Builds the header shown above an activity's detail list. It inflates the header layout and picks
 * one of two sub-layouts depending on BuildApps.isNfc(). It then wires a tab strip with a details
 * tab plus two sign-in tabs when IdentityHelp.isSZX() is true, or one otherwise. The pager's
 * current item (0 for details, 1 or 2 for sign-in) selects which of two CommitteeAgendaDetailData
 * objects holds that tab's sign-in type, group, search text, counts and loaded rows. Header
 * actions update that per-tab state and then notify the host through HeaderClick, which reads the
 * state back through the tabPos-keyed getters. getView must run first, because it creates every
 * view and the pager that the other methods use.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsarix.szfjzxy.BuildApps;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.tool.utils.DisplayUtil;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.adapter.ExamplePagerAdapter;
import com.solsarix.szfjzxy.ui.view.MagicIndicatorHelp;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;
import com.qd.eldanix.util.QDUtil;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CommitteeAgendaDetailHeader {
    private View mRootView;
    private EditText perform_filterEt;
    private ImageView perform_delIv;

    private ImageView qrcodeIv;
    TextView perform_searchTv;

    /**
     * Tab strip bound to mNoScrollViewPager; the pager's current item is the tab index that every
     * per-tab method reads.
     */
    private MagicIndicator magicIndicator;
    private NoScrollViewPager mNoScrollViewPager;

    private List<String> titles = new ArrayList<>();
    private Context mContext;

    /**
     * Label/value rows on the details tab, filled by fillAgenda.
     */
    PromptLayout2 committee_agenda_act_agenda_promptLayout;
    PromptLayout2 committee_agenda_act_addr_promptLayout;
    PromptLayout2 committee_agenda_act_time_promptLayout;
    PromptLayout2 committee_agenda_act_contacts_promptLayout;
    PromptLayout2 committee_agenda_act_contactnum_promptLayout;

    private LinearLayout mCommitteeAgendaActLayout;
    private LinearLayout mCommitteeAgendaSigninLayout;
    private RelativeLayout mDynamicLoad;

    TextView committee_agenda_signin_typeTv;
    TextView committee_agenda_signin_groupTv;

    TextView committee_agenda_signin_attendNumTv;
    TextView committee_agenda_signin_leaveNumTv;
    TextView committee_agenda_signin_unsignedNumTv;

    // Tab 1 holds the committee members' sign-in state, tab 2 the attendees'
    private CommitteeAgendaDetailData mWYCommitteeAgendaDetailData = new CommitteeAgendaDetailData();
    private CommitteeAgendaDetailData mLXCommitteeAgendaDetailData = new CommitteeAgendaDetailData();

    private RecyclerView mRecyclerView;

    /**
     * Holds DictResp.RowsBean entries (cast on read) that feed the group picker and the
     * label-to-value lookup; addActNogroupData appends to it and nothing here clears it.
     */
    private ArrayList mActNogroupList = new SecurityList();

    private HeaderClick mHeaderClick;

    /**
     * tabSwitch receives the newly selected tab index; searchClick fires after any filter change
     * (type, group or search button), after which the host reads the filters back through the
     * getters.
     */
    public interface HeaderClick{
        void tabSwitch(int type);
        void searchClick();
    }

    public CommitteeAgendaDetailHeader(Context context, HeaderClick headerClick, RecyclerView recyclerView){
        mContext = context;
        mHeaderClick = headerClick;
        mRecyclerView = recyclerView;
    }
    public View getView(){
        // The RecyclerView's parent is passed only for layout params; attachToRoot is false, so
        // the caller adds the returned view itself.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.activity_committee_agenda_detail_header, (ViewGroup) mRecyclerView.getParent(), false);
        mDynamicLoad = (RelativeLayout)mRootView.findViewById(R.id.dynamicLoad);
        // Must come before initView and setPda, because the filter box, type label and search
        // button only exist once the variant sub-layout is added to mDynamicLoad.
        initDynamicView();

        initView();
        setPda();

        // Matches the first option of the type picker, so the header starts on the unfiltered
        // choice.
        committee_agenda_signin_typeTv.setText("全部");
        initTabLayoutListener();
        addTextChangedListener();

        signTypeClick();
        searchClick();
        return mRootView;
    }

    /**
     * Inflates the NFC or the default header variant into mDynamicLoad and looks up the widgets
     * that both variants contain.
     */
    private void initDynamicView(){
        View dynView = null;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        if(BuildApps.isNfc()){
            dynView = mInflater.inflate(R.layout.agenda_detail_header2, null,false);
        } else {
            dynView = mInflater.inflate(R.layout.agenda_detail_header, null,false);
        }
        mDynamicLoad.addView(dynView);

        perform_filterEt = (EditText)mDynamicLoad.findViewById(R.id.perform_filterEt);

        committee_agenda_signin_typeTv = (TextView)mDynamicLoad.findViewById(R.id.committee_agenda_signin_typeTv);


        perform_searchTv = (TextView)mDynamicLoad.findViewById(R.id.perform_searchTv);

    }

    /**
     * Only NFC builds look up the group label, show dropdown icons and get a group picker. On
     * other builds committee_agenda_signin_groupTv stays null, so every use of it is behind the
     * same isNfc check.
     */
    private void setPda(){
        if(BuildApps.isNfc()){
            committee_agenda_signin_groupTv = (TextView)mDynamicLoad.findViewById(R.id.committee_agenda_signin_groupTv);
            committee_agenda_signin_groupTv.setText("所有分组");

            setSignIcon();
            signGroupClick();
        }
    }

    /**
     * Counts the rows by attendanceTypeName. "请假" counts as leave, "出席" as attended, and anything
     * else, null included, as unsigned. For example, names 出席, 出席, 请假 and null give attend 2,
     * leave 1, unsigned 1. Null or empty rows give three zeros. respData itself must not be null.
     */
    public void fillTotalNum(int tabPos, ActattendanceDetailResp respData){
        List<ActattendanceDetailResp.RowsBean> rows = respData.getRows();
        int attendNum = 0;
        int leaveNum = 0;
        int unsignedNum = 0;
        if(rows!=null && respData.getRows().size()>0){
            for(ActattendanceDetailResp.RowsBean bean:respData.getRows()){
                String attendanceTypeName = bean.getAttendanceTypeName();
                if("请假".equals(attendanceTypeName)){
                    leaveNum++;
                } else if("出席".equals(attendanceTypeName)){
                    attendNum++;
                } else {
                    unsignedNum++;
                }
            }
        }

        // Counts are stored on the tab they belong to; any tabPos other than 1 or 2 is dropped.
        if(tabPos == 1){
            mWYCommitteeAgendaDetailData.setCommittee_agenda_signin_attendNum(attendNum);
            mWYCommitteeAgendaDetailData.setCommittee_agenda_signin_leaveNum(leaveNum);
            mWYCommitteeAgendaDetailData.setCommittee_agenda_signin_unsignedNum(unsignedNum);
        } else if(tabPos == 2){
            mLXCommitteeAgendaDetailData.setCommittee_agenda_signin_attendNum(attendNum);
            mLXCommitteeAgendaDetailData.setCommittee_agenda_signin_leaveNum(leaveNum);
            mLXCommitteeAgendaDetailData.setCommittee_agenda_signin_unsignedNum(unsignedNum);
        }

        // Redraws the labels from the tab currently shown rather than from tabPos, so counts that
        // arrive for a hidden tab are kept and only appear after switching to it.
        if(1 == getCurrentItem()){
            fillNumText(mWYCommitteeAgendaDetailData);
        } else if(2 == getCurrentItem()){
            fillNumText(mLXCommitteeAgendaDetailData);
        }
    }

    /**
     * All three labels are written only when every count is above -1, so one negative count leaves
     * all three texts unchanged.
     */
    private void fillNumText(CommitteeAgendaDetailData bean){
        if(bean.getCommittee_agenda_signin_attendNum()>-1 &&
                bean.getCommittee_agenda_signin_leaveNum()>-1 &&
                bean.getCommittee_agenda_signin_unsignedNum()>-1){
            committee_agenda_signin_attendNumTv.setText("已签到: " + bean.getCommittee_agenda_signin_attendNum());
            committee_agenda_signin_leaveNumTv.setText("请假人: " + bean.getCommittee_agenda_signin_leaveNum());
            committee_agenda_signin_unsignedNumTv.setText("未签到: " + bean.getCommittee_agenda_signin_unsignedNum());
        }
    }

    /**
     * Appends the rows to the tab's stored list, which getOriList returns later; other tab
     * positions are ignored.
     */
    public void tabDataStorage(int tabPos, ActattendanceDetailResp respData){
        if(1 == tabPos) {
            mWYCommitteeAgendaDetailData.addAllOriList(respData.getRows());
        } else if(2 == tabPos) {
            mLXCommitteeAgendaDetailData.addAllOriList(respData.getRows());
        }
    }

    /**
     * Both sign-in tabs share the same filter widgets, so on a tab switch this copies the stored
     * type, group and search text back into them.
     */
    private void fillCommitteeAgendaDetailData(CommitteeAgendaDetailData bean){
        committee_agenda_signin_typeTv.setText(bean.getCommittee_agenda_signin_type());
        if(BuildApps.isNfc()){
            committee_agenda_signin_groupTv.setText(bean.getCommittee_agenda_signin_group());
        }
        // Setting the text fires the TextWatcher, which also shows or hides the clear icon to
        // match the restored text.
        perform_filterEt.setText(bean.getSearchStr());
    }

    /**
     * The QR image loads only for a non-empty URL, and any exception from Glide is caught so the
     * text rows below are still filled. Only the title goes through DataHelp.getHtmlValue; the
     * other fields are set as received.
     */
    public void fillAgenda(ResumptionRecordTopInfoResp2 data){
        if(!TextUtils.isEmpty(data.getActQrurl())){
            try {
                Glide.with(mContext).load(data.getActQrurl()).into(qrcodeIv);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        committee_agenda_act_agenda_promptLayout.setRightText(DataHelp.getHtmlValue(data.getActMastitle()));
        committee_agenda_act_addr_promptLayout.setRightText(data.getActAddress());
        committee_agenda_act_time_promptLayout.setRightText(data.getActBegintime());
        committee_agenda_act_contacts_promptLayout.setRightText(data.getPsnName());
        committee_agenda_act_contactnum_promptLayout.setRightText(data.getPsnMobile());
    }


    /**
     * Builds an 8 by 6 dp dropdown arrow. setCompoundDrawables draws using the drawable's own
     * bounds, which is why setBounds must come first. The same Drawable instance is set on both
     * labels.
     */
    private void setSignIcon() {
        int width = DisplayUtil.dip2px(mContext, 8f);
        int height = DisplayUtil.dip2px(mContext, 6f);

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.xiala);
        drawable.setBounds(0, 0, width, height);

        committee_agenda_signin_typeTv.setCompoundDrawables(null, null, drawable, null);
        committee_agenda_signin_groupTv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Offers four fixed sign-in types. The callback reads the choice from the label's text, which
     * is passed to the picker, and stores it on the current tab. On tab 0 nothing is stored, but
     * the host is still notified.
     */
    private void signTypeClick(){
        committee_agenda_signin_typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> committee_agenda_signin_typeStrList = new ArrayList<>();
                committee_agenda_signin_typeStrList.add("全部");
                committee_agenda_signin_typeStrList.add("已签到");
                committee_agenda_signin_typeStrList.add("请假");
                committee_agenda_signin_typeStrList.add("未签到");

                TimePickerHelp.showOpinionPicker(mContext, committee_agenda_signin_typeStrList, committee_agenda_signin_typeTv, new TimePickerHelp.IPickBack() {
                    @Override
                    public void onOptionsSelect() {
                        if(1 == getCurrentItem()){
                            mWYCommitteeAgendaDetailData.setCommittee_agenda_signin_type(committee_agenda_signin_typeTv.getText().toString());
                        } else if(2 == getCurrentItem()){
                            mLXCommitteeAgendaDetailData.setCommittee_agenda_signin_type(committee_agenda_signin_typeTv.getText().toString());
                        }
                        mHeaderClick.searchClick();
                    }
                });
            }
        });
    }

    /**
     * Entries are appended, so each call adds to whatever earlier calls loaded.
     */
    public void addActNogroupData(List actNogroupList) {
        mActNogroupList.addAll(actNogroupList);
    }

    /**
     * Returns the stored group label, not its dictionary value; any tabPos other than 1 or 2 gives
     * "".
     */
    public String getActNogroupStr(int tabPos) {
        if(1 == tabPos){
            return mWYCommitteeAgendaDetailData.getCommittee_agenda_signin_group();
        } else if(2 == tabPos){
            return mLXCommitteeAgendaDetailData.getCommittee_agenda_signin_group();
        }
        return "";
    }

    /**
     * Maps the tab's stored group label to its dictionary value with a linear scan. For example,
     * with one entry labelled "A" with value "1", a stored label "A" returns "1". A label with no
     * match, such as the "所有分组" default, returns "".
     */
    public String getActNogroup(int tabPos) {
        String committee_agenda_signin_group;
        if(1 == tabPos){
            committee_agenda_signin_group = mWYCommitteeAgendaDetailData.getCommittee_agenda_signin_group();
        } else if(2 == tabPos){
            committee_agenda_signin_group = mLXCommitteeAgendaDetailData.getCommittee_agenda_signin_group();
        } else {
            committee_agenda_signin_group = "";
        }
        int size = mActNogroupList.size();
        for (int i = 0; i < size; i++) {
            DictResp.RowsBean bean = (DictResp.RowsBean) mActNogroupList.get(i);
            if (committee_agenda_signin_group.equals(bean.getLabel())) {
                return bean.getValue();
            }
        }
        return "";
    }

    /**
     * The option list is rebuilt on every click as "所有分组" followed by each group label in list
     * order, so groups added after getView still appear.
     */
    private void signGroupClick(){
        committee_agenda_signin_groupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> committee_agenda_signin_groupStrList = new ArrayList<>();
                committee_agenda_signin_groupStrList.add("所有分组");
                int size = mActNogroupList.size();
                for (int i = 0; i < size; i++) {
                    DictResp.RowsBean bean = (DictResp.RowsBean) mActNogroupList.get(i);
                    committee_agenda_signin_groupStrList.add(bean.getLabel());
                }

                TimePickerHelp.showOpinionPicker(mContext, committee_agenda_signin_groupStrList, committee_agenda_signin_groupTv, new TimePickerHelp.IPickBack() {
                    @Override
                    public void onOptionsSelect() {
                        if(1 == getCurrentItem()){
                            mWYCommitteeAgendaDetailData.setCommittee_agenda_signin_group(committee_agenda_signin_groupTv.getText().toString());
                        } else if(2 == getCurrentItem()){
                            mLXCommitteeAgendaDetailData.setCommittee_agenda_signin_group(committee_agenda_signin_groupTv.getText().toString());
                        }
                        mHeaderClick.searchClick();
                    }
                });
            }
        });
    }

    /**
     * Returns the stored type label for the tab; any tabPos other than 1 or 2 gives "".
     */
    public String getAgendaSignTypeStr(int tabPos){
        if(1 == tabPos){
            return mWYCommitteeAgendaDetailData.getCommittee_agenda_signin_type();
        } else if(2 == tabPos){
            return mLXCommitteeAgendaDetailData.getCommittee_agenda_signin_type();
        }
        return "";
    }

    /**
     * Hides the keyboard, saves the typed text as the current tab's search string, then lets the
     * host run the query. Until this is tapped, typed text is not stored.
     */
    private void searchClick(){
        perform_searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QDUtil.closeKeybord(perform_filterEt, mContext);
                if(1 == getCurrentItem()){
                    mWYCommitteeAgendaDetailData.setSearchStr(perform_filterEt.getText().toString());
                } else if(2 == getCurrentItem()){
                    mLXCommitteeAgendaDetailData.setSearchStr(perform_filterEt.getText().toString());
                }
                mHeaderClick.searchClick();
            }
        });
    }

    public int getCurrentItem(){
        return mNoScrollViewPager.getCurrentItem();
    }

    /**
     * On the details tab this returns a new empty list, so callers never receive null here.
     */
    public List<ActattendanceDetailResp.RowsBean> getOriList(){
        if(1 == getCurrentItem()){
            return mWYCommitteeAgendaDetailData.getOriList();
        } else if(2 == getCurrentItem()){
            return mLXCommitteeAgendaDetailData.getOriList();
        }
        return new ArrayList<>();
    }

    /**
     * Builds the tab titles, starting on the details tab. With isSZX the strip has three tabs, is
     * stretched to full width and is given an extra 15 dp argument; otherwise it has two. The
     * pager adapter must be set in emptyLayout before ViewPagerHelper.bind connects the strip to
     * it.
     */
    private void initTabLayoutListener() {
        titles.add("活动详情");
        if(IdentityHelp.isSZX()){
            titles.add("委员签到情况");
            titles.add("列席签到情况");
            ViewGroup.LayoutParams layoutParams = magicIndicator.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            magicIndicator.setLayoutParams(layoutParams);
        } else {
            titles.add("签到情况");
        }

        emptyLayout();

        mCommitteeAgendaActLayout.setVisibility(View.VISIBLE);
        mCommitteeAgendaSigninLayout.setVisibility(View.GONE);
        MagicIndicatorHelp.IMagicSelter magicSelter = new MagicIndicatorHelp.IMagicSelter() {
            @Override
            public void selecter(int tabPos) {
                // Re-selecting the current tab does nothing, which avoids a duplicate tabSwitch
                // and redraw.
                if (tabPos == getCurrentItem()) return;
                mNoScrollViewPager.setCurrentItem(tabPos);
                if (tabPos == 0) {
                    mHeaderClick.tabSwitch(0);
                    mCommitteeAgendaActLayout.setVisibility(View.VISIBLE);
                    mCommitteeAgendaSigninLayout.setVisibility(View.GONE);
                } else {
                    mHeaderClick.tabSwitch(tabPos);
                    // Before the shared sign-in layout is shown, its counts and filter widgets are
                    // reloaded from the selected tab's stored state.
                    if(1 == tabPos){
                        fillNumText(mWYCommitteeAgendaDetailData);
                        fillCommitteeAgendaDetailData(mWYCommitteeAgendaDetailData);
                    } else if(2 == tabPos){
                        fillNumText(mLXCommitteeAgendaDetailData);
                        fillCommitteeAgendaDetailData(mLXCommitteeAgendaDetailData);
                    }
                    mCommitteeAgendaSigninLayout.setVisibility(View.VISIBLE);
                    mCommitteeAgendaActLayout.setVisibility(View.GONE);
                }
            }
        };
        if(IdentityHelp.isSZX()) {
            MagicIndicatorHelp.init(mContext, magicIndicator, titles, magicSelter, QDUtils.dp2px(mContext, 15));
        } else {
            MagicIndicatorHelp.init(mContext, magicIndicator, titles, magicSelter);
        }
        // Keeps the indicator's selection in step with the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, mNoScrollViewPager);
    }

    /**
     * The pager's page count comes from an adapter built on titles. The visible content is
     * switched through the two LinearLayouts in the tab selector, and the pager's current item is
     * what the per-tab methods read.
     */
    private void emptyLayout() {
        ExamplePagerAdapter myViewPagerAdapter = new ExamplePagerAdapter(titles);
        mNoScrollViewPager.setAdapter(myViewPagerAdapter);
    }

    /**
     * Returns the search string last saved by the search button, not the live EditText text.
     */
    public String getPerform_filterEt(int tabPos) {
        if(1 == tabPos){
            return mWYCommitteeAgendaDetailData.getSearchStr();
        } else if(2 == tabPos){
            return mLXCommitteeAgendaDetailData.getSearchStr();
        }
        return "";
    }

    private void addTextChangedListener() {
        perform_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the filter box keeps its
                // width when it is emptied.
                if(TextUtils.isEmpty(s.toString())){
                    perform_delIv.setVisibility(View.INVISIBLE);
                } else {
                    perform_delIv.setVisibility(View.VISIBLE);
                }
            }
        });

        perform_delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which hides the icon. It does not change the
                // stored search string or notify the host.
                perform_filterEt.setText("");
            }
        });
    }

    /**
     * Also finds widgets that sit inside the variant sub-layout, because initDynamicView has
     * already added that sub-layout under mRootView.
     */
    private void initView() {
        perform_delIv = (ImageView)mRootView.findViewById(R.id.perform_delIv);
        qrcodeIv = (ImageView)mRootView.findViewById(R.id.qrcodeIv);
        magicIndicator = (MagicIndicator) mRootView.findViewById(R.id.sliding_tabs);
        mNoScrollViewPager = (NoScrollViewPager) mRootView.findViewById(R.id.view_pager);

        mCommitteeAgendaActLayout = (LinearLayout) mRootView.findViewById(R.id.committee_agenda_actLayout);
        mCommitteeAgendaSigninLayout = (LinearLayout) mRootView.findViewById(R.id.committee_agenda_signinLayout);

        committee_agenda_act_agenda_promptLayout = (PromptLayout2)mRootView.findViewById(R.id.committee_agenda_act_agenda_promptLayout);
        committee_agenda_act_addr_promptLayout = (PromptLayout2)mRootView.findViewById(R.id.committee_agenda_act_addr_promptLayout);
        committee_agenda_act_time_promptLayout = (PromptLayout2)mRootView.findViewById(R.id.committee_agenda_act_time_promptLayout);
        committee_agenda_act_contacts_promptLayout = (PromptLayout2)mRootView.findViewById(R.id.committee_agenda_act_contacts_promptLayout);
        committee_agenda_act_contactnum_promptLayout = (PromptLayout2)mRootView.findViewById(R.id.committee_agenda_act_contactnum_promptLayout);
        committee_agenda_act_contactnum_promptLayout = (PromptLayout2)mRootView.findViewById(R.id.committee_agenda_act_contactnum_promptLayout);

        committee_agenda_signin_attendNumTv = (TextView)mRootView.findViewById(R.id.committee_agenda_signin_attendNumTv);
        committee_agenda_signin_leaveNumTv = (TextView)mRootView.findViewById(R.id.committee_agenda_signin_leaveNumTv);
        committee_agenda_signin_unsignedNumTv = (TextView)mRootView.findViewById(R.id.committee_agenda_signin_unsignedNumTv);
    }
}
