/*
 * Shows the agenda for one activity notice and lets the user confirm joining or taking leave,
 * either for the whole activity or for a single item. onCreate binds the views, puts the adapter
 * over mList, asks the presenter for details and registers with EventBus. dataRefreshUI refills
 * mList, gives each item an adapter type, and toggles the empty image and the whole-activity
 * buttons. Whole-activity choices come from the two bottom buttons through showDialog. Single-item
 * choices arrive as NoticeActAgendaEvent and go through showSingleDialog. After a success,
 * joinOrLeaveSuccess requests the details again so the list can be redrawn.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.notice.NoticeActAgendaResp;
import com.solsarix.szfjzxy.event.NoticeActAgendaEvent;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.notice.NoticeActAgendaAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.notice.NoticeActAgendaContract;
import com.solsarix.szfjzxy.ui.presenter.notice.NoticeActAgendaPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Title: NoticeActAgendaActivity   界面
 */
public class NoticeActAgendaActivity extends MvpActivity<IBaseView, NoticeActAgendaPresenter> implements NoticeActAgendaContract.View {
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.confirmedLayout)
    LinearLayout mConfirmedLayout;

    @BindView(R.id.emptyIv)
    ImageView emptyIv;
    @BindView(R.id.wholePromptTv)
    TextView wholePromptTv;

    private NoticeActAgendaAdapter mNoticeActAgendaAdapter;
    private LoadingDialogManager mLoadingDialogManager;
    /**
     * This is the same instance handed to the adapter in initRecyclerview. dataRefreshUI clears
     * and refills it instead of reassigning it, so the list the adapter was built with is the one
     * that changes.
     */
    private List<NoticeActAgendaResp> mList = new ArrayList<>();
    /**
     * Root id from the intent extra, also sent with the whole-activity join or leave request. When
     * it is null or empty, neither onCreate nor joinOrLeaveSuccess sends a request.
     */
    private String mRoodId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_act_agenda);
        ButterKnife.bind(this);
        mLoadingDialogManager = new LoadingDialogManager();
        initRecyclerview();
        Intent intent = getIntent();
        // The extra is stored and tested in one step. TextUtils.isEmpty treats null and "" alike,
        // so a missing extra leaves the list empty and sends no request.
        if (!TextUtils.isEmpty(mRoodId = intent.getStringExtra("Activity_Notice_dutyRootid"))) {
            mPresenter.getNoticeMsgDetail(mRoodId);
        }
        // Registration comes after the first request is sent. Events posted before this line, or
        // after onDestroy unregisters, are not delivered here.
        EventBus.getDefault().register(this);

    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mNoticeActAgendaAdapter = new NoticeActAgendaAdapter(mList);
        mRecyclerView.setAdapter(mNoticeActAgendaAdapter);

    }

    @Override
    public NoticeActAgendaPresenter createPresenter() {
        return new NoticeActAgendaPresenter();
    }

    /**
     * Runs on the main thread, so the dialog can be built directly from the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeActAgendaEvent data) {
        // 请假或者参会
        showSingleDialog(data);
    }


    @OnClick({R.id.wholeJoinTv, R.id.wholeLeaveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wholeJoinTv:
                //全程参会
                showDialog(false);
                break;
            case R.id.wholeLeaveTv:
                //全程请假
                showDialog(true);
                break;
        }

    }

    /**
     * Re-requests the same root id after any successful join or leave, whether single or whole, so
     * the screen can be redrawn from fresh data.
     */
    @Override
    public void joinOrLeaveSuccess() {
        if (!TextUtils.isEmpty(mRoodId)) {
            mPresenter.getNoticeMsgDetail(mRoodId);
        }
    }

    /**
     * Items whose isWeicanyu is true get adapter type 1 and all others get type 2. The types are
     * set on the incoming objects before they are copied into mList. Example: three items where
     * only the second is true become types 2, 1, 2. The empty image is then hidden and the
     * whole-activity buttons are shown.
     */
    @Override
    public void dataRefreshUI(List<NoticeActAgendaResp> list) {
        mList.clear();
        for (NoticeActAgendaResp resp : list) {
            if (resp.isWeicanyu()) {
                resp.setItemType(1);
            } else {
                resp.setItemType(2);
            }

        }
        mList.addAll(list);
        mNoticeActAgendaAdapter.notifyDataSetChanged();

        // Both visibility updates run after the refill because they read mList, not the parameter.
        dealEmptyData();
        dealConfirmedLayout();

    }

    /**
     * Shows the whole-activity prompt and button row when at least one item has isWeicanyu true,
     * and hides them otherwise. An empty list therefore hides them.
     */
    private void dealConfirmedLayout() {
        boolean businessPartShow = true;
        for (NoticeActAgendaResp resp : mList) {
            if (resp.isWeicanyu()) {
                businessPartShow = false;
                break;
            }
        }
        if (!businessPartShow) {
            //如果未参会模块显示
            wholePromptTv.setVisibility(View.VISIBLE);
            mConfirmedLayout.setVisibility(View.VISIBLE);
        } else {
            wholePromptTv.setVisibility(View.GONE);
            mConfirmedLayout.setVisibility(View.GONE);
        }

    }

    private void dealEmptyData() {
        if ((mList.size() == 0)) {
            emptyIv.setVisibility(View.VISIBLE);
        } else {
            emptyIv.setVisibility(View.GONE);
        }
    }


    /**
     * Confirmation for one agenda item. The texts switch on the event's isBtnLeave and the reason
     * field stays hidden. The reason sent is the event's own getEtContent, not anything typed
     * here.
     */
    private void showSingleDialog(NoticeActAgendaEvent data) {
        Dialog dialog = new Dialog(this, R.style.dialog_style);
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_notice_actagenda);
        // Neither the back key nor a touch outside closes it, so only the two buttons dismiss the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //初始化控件
        TextView promptTv = dialog.findViewById(R.id.notice_actagenda_promptTv);
        promptTv.setText(data.getData().isBtnLeave() ? "提交请假" : "提交参会");

        TextView sec_promptTv = dialog.findViewById(R.id.notice_actagenda_sec_promptTv);
        sec_promptTv.setText(data.getData().isBtnLeave() ? "您是否确认请假" : "您是否确认参会");

        EditText editText = dialog.findViewById(R.id.notice_actagenda_leavecontentEt);
        editText.setVisibility(View.GONE);
        TextView confirmTv = dialog.findViewById(R.id.notice_actagenda_confirmTv);
        confirmTv.setText(data.getData().isBtnLeave() ? "确认请假" : "确认参会");
        TextView cancelTv = dialog.findViewById(R.id.notice_actagenda_cancelTv);
        cancelTv.setText("取消");
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog is dismissed. Refreshing the list depends
                // on joinOrLeaveSuccess being called afterwards.
                mPresenter.attendMeetingJoinOrAfk(data.getData().getId(),
                        data.getData().isBtnLeave(),
                        data.getEtContent());
                dialog.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

        // Gravity and size are set on the window after show(). Clearing the decor padding and
        // using MATCH_PARENT for both sides lets the dialog layout fill the screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //全屏宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //全屏高度
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

    }


    /**
     * Confirmation for the whole activity. When btnforLeave is true the choice is leave, which
     * also shows the reason field and makes it required.
     */
    private void showDialog(boolean btnforLeave) {
        Dialog dialog = new Dialog(this, R.style.dialog_style);
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_notice_actagenda);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //初始化控件
        TextView promptTv = dialog.findViewById(R.id.notice_actagenda_promptTv);
        promptTv.setText(btnforLeave ? "提交请假" : "提交参会");

        TextView sec_promptTv = dialog.findViewById(R.id.notice_actagenda_sec_promptTv);
        sec_promptTv.setText(btnforLeave ? "您是否确认全程请假\n提交后不可修改" : "您是否确认全程参会\n提交后不可修改");

        EditText notice_actagenda_leavecontentEt = dialog.findViewById(R.id.notice_actagenda_leavecontentEt);
        if (btnforLeave) {
            notice_actagenda_leavecontentEt.setVisibility(View.VISIBLE);
        } else {
            notice_actagenda_leavecontentEt.setVisibility(View.GONE);
        }


        TextView confirmTv = dialog.findViewById(R.id.notice_actagenda_confirmTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnforLeave) {
                    // An empty reason shows a toast and returns before dismiss, so the dialog
                    // stays open for another try.
                    if (TextUtils.isEmpty(notice_actagenda_leavecontentEt.getText().toString())) {
                        ToastUtils.toastShortCenterMsg("请输入请假理由");
                        return;
                    }
                }
                // Both cases send mRoodId rather than an item id. For a join, the hidden field's
                // current text is still sent, and the user had no way to edit it.
                mPresenter.attendMeetingJoinAllOrAfkAll(mRoodId, btnforLeave, notice_actagenda_leavecontentEt.getText().toString());
                dialog.dismiss();
            }
        });

        TextView cancelTv = dialog.findViewById(R.id.notice_actagenda_cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //全屏宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //全屏高度
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showWaitDialog(String message) {
        // Both loading calls go to the single LoadingDialogManager created in onCreate.
        mLoadingDialogManager.showWaitDialog(message);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
