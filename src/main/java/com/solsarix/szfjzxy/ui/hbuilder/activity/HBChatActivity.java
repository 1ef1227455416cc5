/*
 * Shows a group chat that keeps itself current by polling. onCreate loads the last three days of
 * messages through HBChatPresenter, then a Handler loop fetches the five newest every five seconds
 * until onDestroy removes the runnable. The presenter answers through dataRefreshUI, which tags
 * each message as own (type 1) or other (type 2) by comparing its creator id with the logged-in
 * user. It then appends each message to the list shared with HBChatRvAdapter and scrolls to the
 * end. Sent text goes through toSendMsg; addSendId shows the returned message at once and
 * remembers it in mySendlist, so a matching id in a first-in refresh is skipped once.
 */
package com.solsarix.szfjzxy.ui.hbuilder.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.hbuild.ChatListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.hbuild.HBChatRvAdapter;
import com.solsarix.szfjzxy.ui.contract.hbuild.HBChatContract;
import com.solsarix.szfjzxy.ui.presenter.hbuild.HBChatPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/hbuild/HBChatActivity")
public class HBChatActivity extends BaseActivity implements HBChatContract.View {

    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyView;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.fubao_answer_contentEt)
    EditText fubao_answer_contentEt;

    private Unbinder unbinder;//用于解绑
    private HBChatPresenter presenter;
    private HBChatRvAdapter adapter;
    private String mSenderContent = "";//输入内容
    /**
     * Backing list handed to the adapter. All three update paths append to it and call
     * notifyDataSetChanged, and nothing here removes from it.
     */
    private List<ChatListResp> list = new ArrayList<>();//消息展示
    /**
     * Messages this user sent, each kept until the same id comes back in a first-in refresh, which
     * removes one entry per match.
     */
    private List<ChatListResp> mySendlist = new ArrayList<>();//自己发送消息
    private int total = 0;
    private MyHandler handler = new MyHandler(this);
    private boolean firstIn = true;//是否是第一次进来
    private Long currentTime;//当前时间

    //自定义handler
    private static class MyHandler extends Handler {
        WeakReference<HBChatActivity> mReference;

        MyHandler(HBChatActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 11 is the poll tick. It requests the five newest messages as of now and
            // re-posts the runnable, which sends 11 again after 5000 ms, forming the loop.
            if (mReference != null && mReference.get() != null && msg.what == 11) {
                try {
                    //轮询请求 取最新 5 条
                    mReference.get().presenter.getMsgList(DateFormatUtils.longToString19(System.currentTimeMillis()), "", "5");
                    mReference.get().handler.postDelayed(mReference.get().runnable, 5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only turns the delayed post into message 11 for MyHandler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(11);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hbchat);
        setImmersionStatus(true, 0);
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new HBChatPresenter(this);
        currentTime = System.currentTimeMillis();
        //获取最近3天
        presenter.getMsgList(DateFormatUtils.longToString19(currentTime), "", "259200");
        handler.postDelayed(runnable, 5 * 1000);

    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText("委员互动");
        mSwipeToLoadLayout.setEnableRefresh(false);
        mSwipeToLoadLayout.setEnableLoadMore(false);
        adapter = new HBChatRvAdapter(list);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理，
        mRecyView.setLayoutManager(layoutManager);
        mRecyView.setAdapter(adapter);
        mRecyView.scrollToPosition(adapter.getItemCount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops the polling loop that onCreate started.
        handler.removeCallbacks(runnable);
        unbinder.unbind();
    }


    @OnClick({R.id.black_common_back_iv, R.id.fubao_answer_senderTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                finish();
                break;
            case R.id.fubao_answer_senderTv:
                // Whitespace-only input counts as empty: a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(fubao_answer_contentEt.getText().toString().trim())) {
                    showMyToast("请输入内容");
                    return;
                }
                mSenderContent = fubao_answer_contentEt.getText().toString().trim();
                presenter.toSendMsg(mSenderContent);
                // The field is cleared right after the text is handed to the presenter, without
                // waiting for the send to finish.
                fubao_answer_contentEt.setText("");
                break;

        }
    }

    @Override
    public void dataRefreshUI(List<ChatListResp> data, boolean firstIn) {
        // The first-in path keeps every message but skips ones already shown through addSendId;
        // the other path caps at 50 items and applies no such filter.
        if (firstIn) {

            //需要根据id来确定 发送的消息会再次回来
            if (data != null && data.size() > 0) {
                //倒序
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (data.get(i).getCreateBy() != null) {
                        // Own messages (creator id equals the logged-in user id) get type 1, shown
                        // on the right; others, and messages with no creator, get type 2, shown on
                        // the left.
                        if (GlobalVariable.getAuthcodeUserInfoId().equals(data.get(i).getCreateBy().getId())) {
                            //如果为自己发的则为右边
                            data.get(i).setItemType(1);
                        } else {
                            //如果为其他人发的则为左边
                            data.get(i).setItemType(2);
                        }
                    } else {
                        //无发送人则为左边
                        data.get(i).setItemType(2);
                    }
                    //不为空再去比较
                    if (mySendlist.size() > 0) {
                        //清除自己消息中重复部分
                        boolean mContain = false;
                        int deleteIndex = 0;
                        // The downward scan keeps overwriting deleteIndex, so with several matches
                        // the lowest index wins; for example, ids [A, B, A] matched against A
                        // remove index 0.
                        for (int j = mySendlist.size() - 1; j >= 0; j--) {
                            if (mySendlist.get(j).getId().equals(data.get(i).getId())) {
                                mContain = true;
                                deleteIndex = j;
                            }
                        }
                        //为true 则自己有发过这个消息
                        if (mContain) {
                            try {
                                mySendlist.remove(deleteIndex);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            list.add(data.get(i));
                        }
                    } else {
                        list.add(data.get(i));
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    if (mRecyView != null && adapter.getItemCount() >= 1) {
                        mRecyView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        } else {
            //倒序
            if (data != null && data.size() > 0) {
                for (int i = data.size() - 1; i >= 0; i--) {
                    // Only indices 0 to 49 are kept: with 60 items, indices 59 down to 50 are
                    // skipped and 50 messages are appended.
                    if (i < 50) {//超过50 前面的不要
                        if (data.get(i).getCreateBy() != null) {
                            if (GlobalVariable.getAuthcodeUserInfoId().equals(data.get(i).getCreateBy().getId())) {
                                //如果为自己发的则为右边
                                data.get(i).setItemType(1);
                            } else {
                                //如果为其他人发的则为左边
                                data.get(i).setItemType(2);
                            }
                        } else {
                            //无发送人则为左边
                            data.get(i).setItemType(2);
                        }
                        list.add(data.get(i));
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    if (mRecyView != null && adapter.getItemCount() >= 1) {
                        mRecyView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        }

    }

    @Override
    public void addSendId(ChatListResp resp) {
        // Tags the message the same way dataRefreshUI does. It goes into mySendlist as well as
        // list so a later first-in refresh can drop its returning copy.
        if (resp.getCreateBy() != null) {
            if (GlobalVariable.getAuthcodeUserInfoId().equals(resp.getCreateBy().getId())) {
                //如果为自己发的则为右边
                resp.setItemType(1);
            } else {
                //如果为其他人发的则为左边
                resp.setItemType(2);
            }
        } else {
            //无发送人则为左边
            resp.setItemType(2);
        }

        mySendlist.add(resp);
        list.add(resp);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (mRecyView != null && adapter.getItemCount() >= 1) {
                mRecyView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }
}
