/*
 * Screen for picking members who receive a distributed file. onCreate binds views and asks the
 * presenter for the member list and attachment details. The reply arrives in infoData, which
 * refills the shared list and restores the saved selection into chenkList and selectNum. Grid
 * taps, the clear button and searches (replies in infoDataSearch) keep the row flags, chenkList
 * and selectNum in step. The send button joins chenkList into a comma-separated id string and
 * passes it with distState to the presenter. On success, closeActivity ends the screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileDistributionResp;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion.ActFileDistributionRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileDistributionContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.ActFileDistributionPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Callers reach this screen through this ARouter path and pass actId and attachcheckId as extras.
 */
@Route(path = "/home/ActFileDistributionActivity")
public class ActFileDistributionActivity extends BaseActivity implements ActFileDistributionContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv; //标题
    @BindView(R.id.file_distribution_name_tv)
    TextView nameTv; //文件名称

    @BindView(R.id.main_my_push_sb)
    SwitchButton sb; //分发开关

    @BindView(R.id.act_file_search_et)
    EditText searchEt; //搜索

    @BindView(R.id.file_distribution_select_num_tv)
    TextView numTv; //当前选择人数

    @BindView(R.id.file_distribution_mamber_rv)
    RecyclerView mRecyclerView; //成员列表
    private ActFileDistributionRvAdapter adapter; //成员适配器

    @BindView(R.id.file_distribution_send_tv)
    TextView sendTv; //发送

    private ActFileDistributionPresenter presenter;
    private Unbinder unbinder;

    /**
     * The string "1" or "0" is sent as-is to toDistribution; it starts at "1" to match the switch
     * being checked in initView.
     */
    private String distState = "1"; //分发状态 1打开 0关闭，默认打开

    @Autowired
    String attachcheckId;

    @Autowired
    String actId;

    /**
     * Holds the psnIds of selected members and outlives searches, so it can hold ids absent from
     * the rows shown now.
     */
    private List<String> chenkList = new ArrayList<>(); //选中的数据
    /**
     * Backing list given to the adapter; it is cleared and refilled in place rather than
     * reassigned, so the adapter keeps seeing the same object.
     */
    private List<ActFileDistributionResp.RowsBean> list = new ArrayList<>();

    /**
     * Count shown in numTv; taps move it by one, the clear button and infoData set it directly.
     */
    private Integer selectNum = 0; //选择的成员数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_file_distribution);
        // Hides the send button while the soft keyboard is up and shows it again when it closes.
        setImmersionStatus(true, 0.0f, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                sendTv.setVisibility(isPopup ? View.GONE : View.VISIBLE);
            }
        });
        // Binding must come after setContentView and before initView, which uses the bound fields
        // at once.
        unbinder = ButterKnife.bind(this);
        initView();

        presenter = new ActFileDistributionPresenter(this);

        // An empty keyword loads the full member list; the result comes back through infoData.
        presenter.getInfoData(actId,attachcheckId,"");
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.file_distribution);

        // Starts on, so the switch agrees with the default distState of "1".
        sb.setChecked(true);
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isb) {
                if (isb) {
                    Logger.e("打开");
                    distState = "1";
                } else {
                    Logger.e("关闭");
                    distState = "0";
                }
            }
        });

        //搜索监听
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {

                        // Empty text is sent as "", which gives the same request as the search
                        // button.
                        presenter.getInfoDataSearch(actId,attachcheckId,TextUtils.isEmpty(searchEt.getText().toString())? "" : searchEt.getText().toString());

                        //隐藏软键盘
                        if (KeyboardUtils.isSoftInputVisible(ActFileDistributionActivity.this)) {
                            KeyboardUtils.hideSoftInput(ActFileDistributionActivity.this);
                        }

                        break;
                    }
                    default:
                        break;
                }
                // Returning false leaves the editor's own action handling in place.
                return false;
            }
        });

        //适配器
        FullyGridLayoutManager fullGridLayoutManager = new FullyGridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(fullGridLayoutManager);
        adapter = new ActFileDistributionRvAdapter(list);
        mRecyclerView.setAdapter(adapter);

        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one member and updates flag, count and id list together. Example: with
                // selectNum 2, tapping unchecked member "a" sets its flag, makes selectNum 3 and
                // appends "a"; tapping again undoes all three. remove(Object) drops the first
                // equal id.
                if (list.get(position).isCheck()) {
                    //是true，点击后切换到false
                    list.get(position).setCheck(false);
                    selectNum-- ;
                    chenkList.remove(list.get(position).getPsnId());
                } else {
                    //是false，点击后切换到true
                    list.get(position).setCheck(true);
                    selectNum++ ;
                    chenkList.add(list.get(position).getPsnId());
                }
                // Rebuilds the label so the count is styled apart from the fixed prefix.
                setDifColorSize("当前选择：" + String.valueOf(selectNum) + "人");
                adapter.notifyItemChanged(position);    //只刷新该控件
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and removes the click listeners set up in onCreate.
        unbinder.unbind();
    }


    @OnClick({R.id.black_common_back_iv,R.id.act_file_search_action_tv,R.id.file_distribution_del_iv,R.id.file_distribution_send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv: {
                finish();
                break;
            }
            case R.id.act_file_search_action_tv: {

                // Same request as the keyboard search action, followed by closing the keyboard.
                presenter.getInfoDataSearch(actId,attachcheckId,!TextUtils.isEmpty(searchEt.getText().toString())? searchEt.getText().toString() : "");

                //隐藏软键盘
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }

                break;
            }
            case R.id.file_distribution_del_iv: {

                // Clear all: unchecks every loaded row, empties the selection, resets the count to
                // 0 and redraws the whole grid.
                if (list!= null && list.size()> 0) {
                    for (int di=0;di<list.size();di++) {
                        list.get(di).setCheck(false);
                    }
                }
                chenkList.clear();
                selectNum = 0;
                setDifColorSize("当前选择：" + selectNum + "人");
                adapter.notifyDataSetChanged();

                break;
            }
            case R.id.file_distribution_send_tv: {
                // Joins the ids with commas. Example: ["a","b","c"] gives "a,b,c", and the first
                // id gets no comma because toIds is still empty. An empty selection sends "".
                String toIds = "";
                if (chenkList.size() > 0) {
                    for (int i=0;i<chenkList.size();i++) {
                        toIds =   toIds  + (toIds.length() > 0 ? ("," + chenkList.get(i)) :  chenkList.get(i));
                    }
                }

                // Sends even when nothing is selected; distState carries the switch position.
                presenter.toDistribution(attachcheckId,distState,toIds);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void infoData(ActFileDistributionResp data) {
        // A null reply leaves the list, selection and label as they were.
        if (data != null) {

            list.clear();
            if (data.getRows() != null) {list.addAll(data.getRows());}

            // The old selection is dropped before the server's saved selection is read.
            chenkList.clear();
            if (data.getDutyActAttachcheck() != null) {
                //标题
                nameTv.setText(data.getDutyActAttachcheck().getAtchMastitle() != null ? data.getDutyActAttachcheck().getAtchMastitle() : "");

                //已选
                if (data.getDutyActAttachcheck().getPsnId() != null && MyStringUtils.isNotBlank(data.getDutyActAttachcheck().getPsnId())) {
                    // Splits on commas, so "a,b" gives ["a","b"]. Wrapping it in an ArrayList
                    // makes it growable, because later taps add to and remove from chenkList.
                    List<String> checkedPsnIds = new ArrayList<String>(Arrays.asList(data.getDutyActAttachcheck().getPsnId().split("[,]")));
                    if (checkedPsnIds != null && checkedPsnIds.size() >0) {
                        chenkList = checkedPsnIds;
                        // Counts every saved id, including ones that match no row in list.
                        selectNum = checkedPsnIds.size();
                    }
                }
            }
            //验证选中
            if (list != null && list.size() > 0 && chenkList != null && chenkList.size() > 0) {
                for (int i=0;i<list.size();i++) {
                    for (int j=0;j<chenkList.size();j++) {
                        if (list.get(i).getPsnId().equals(chenkList.get(j))) {
                            list.get(i).setCheck(true);
                        }
                    }
                }
            }

            setDifColorSize("当前选择：" + selectNum + "人");

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置不同颜色字体大小
     */
    private void setDifColorSize(String txt) {
        Spannable WordtoSpan = new SpannableString(txt);
        // The first five characters are the prefix "当前选择：" (style0), and the rest is the count and
        // "人" (style1). Example: "当前选择：3人" has length 7, giving spans 0–5 and 5–7. txt must be at
        // least five characters long.
        WordtoSpan.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new TextAppearanceSpan(this, R.style.style1), 5, WordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numTv.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void infoDataSearch(ActFileDistributionResp data) {
        // Replaces only the rows. chenkList and selectNum are kept, so earlier picks still count,
        // and matching rows are re-checked below.
        if (data != null) {
            list.clear();
            if (data.getRows() != null) {list.addAll(data.getRows());}

            //验证选中
            if (list != null && list.size() > 0 && chenkList != null && chenkList.size() > 0) {
                for (int i=0;i<list.size();i++) {
                    for (int j=0;j<chenkList.size();j++) {
                        if (list.get(i).getPsnId().equals(chenkList.get(j))) {
                            list.get(i).setCheck(true);
                        }
                    }
                }
            }
        }
        // Runs even on a null reply, redrawing the list as it stands.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeActivity() {
        // Closes the screen first, then shows the success toast.
        finish();
        showMyToast("材料分发成功");
    }

    @Override
    public void showWaitDialog(String msg) {
        // Uses the base activity's progress indicator.
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }
}
