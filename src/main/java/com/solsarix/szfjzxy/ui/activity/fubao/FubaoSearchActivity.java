/*
 * Runs the search entry screen: a text box with debounced live matching, a capped list of recent
 * searches read from Realm, and a list of hot searches loaded through the presenter. Each text
 * change cancels the pending lookup and schedules a new one 800 ms later through runnableToResult,
 * which sends message 333 to handler, which asks the presenter for matches. The presenter answers
 * through setMatchList and setHotSearchList. The match list and the default scroll view swap
 * visibility depending on whether there are matches. onCreate must set up realm and recordRealms
 * before initView, since the record adapter and its click listener read them, and onPause drops
 * any pending lookup.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoHotSearchBean;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchMatchResp;
import com.solsarix.szfjzxy.realm.home.FubaoSearchRecordRealm;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionDetailChildActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionInfoActivity;
import com.solsarix.szfjzxy.ui.adapter.fubao.FubaoPopRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.fubao.FubaoSearchMatchRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.fubao.FubaoSearchRecordRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoSearchMatchContract;
import com.solsarix.szfjzxy.ui.presenter.fubao.FubaoSearchMatchPresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.solsarix.szfjzxy.ui.view.MyNestedScrollView;
import com.library.flowlayout.FlowLayoutManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索中心
 */
@Route(path = "/home/FubaoSearchActivity")
public class FubaoSearchActivity extends BaseActivity implements FubaoSearchMatchContract.View {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, which nulls the bound view
     * fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.fubao_search_search_et)
    EditText searchEt;
    @BindView(R.id.fubao_search_record_rv)
    RecyclerView recordRv;
    @BindView(R.id.fubao_search_hot_rv)
    RecyclerView popRv;

    //无数据
    @BindView(R.id.fubao_search_record_sv)
    MyNestedScrollView myNestedScrollView;
    //有数据
    @BindView(R.id.fubao_search_record_match_rv)
    RecyclerView searchMatchRv;

    private FubaoPopRvAdapter popRvAdapter;
    private FubaoSearchRecordRvAdapter recordRvAdapter;
    /**
     * Hot search rows, appended by setHotSearchList and read by position in the hot list click
     * listener.
     */
    private List<FubaoHotSearchBean.RowsBean> popList = new ArrayList<>();

    private FubaoSearchMatchPresenter presenter;
    private FubaoSearchMatchRvAdapter matchRvAdapter;
    /**
     * Match rows for the current keyword; emptied whenever the box is cleared or a new result
     * arrives, mutated in place and then the adapter is notified.
     */
    private List<FubaoSearchMatchResp.RowsBean> matchList = new ArrayList<>();
    /**
     * Last text typed, shared by the text watcher, the keyboard listener, handler and the match
     * adapter; a blank value means no lookup should run.
     */
    private String keyword = "";

    private boolean isOpenKeyBoard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fubao_search);
        // When the keyboard reopens, a lookup is rescheduled so matches return for text already
        // typed; when it closes, the match list is swapped back to the default scroll view.
        setImmersionStatus(true, 0f, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean visible, int height) {
                isOpenKeyBoard = visible;
                if (visible) {
                    //键盘打开后
                    if (MyStringUtils.isNotBlank(keyword)) {
                        handler.postDelayed(runnableToResult, 800);
                    }

                } else {
                    //键盘关闭后
                    if (searchMatchRv.getVisibility() == View.VISIBLE) {
                        searchMatchRv.setVisibility(View.GONE);
                        myNestedScrollView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        unbinder = ButterKnife.bind(this);
        presenter = new FubaoSearchMatchPresenter(this);
        // The Realm instance stays open for the activity's life and is closed in onDestroy;
        // recordRealms queries it newest currentTime first, at most 10 rows.
        realm = Realm.getDefaultInstance();
        recordRealms = realm.where(FubaoSearchRecordRealm.class).sort("currentTime", Sort.DESCENDING).limit(10).findAll();
        initView();
        presenter.getHotSearchList();
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling first makes this a debounce: typing a, then b 300 ms later, removes
                // the lookup queued for a and queues one for ab, which runs at 1100 ms.
                if (runnableToResult != null) {
                    handler.removeCallbacks(runnableToResult);
                }
                //搜索框
                if (s != null && s.length() > 0) {
                    keyword = s.toString();
                    //延迟800毫秒
                    handler.postDelayed(runnableToResult, 800);
                } else {
                    // Clearing the box resets keyword, so a message already queued in handler
                    // finds it blank and skips the lookup.
                    keyword = "";
                    matchList.clear();
                    searchMatchRv.setVisibility(View.GONE);
                    myNestedScrollView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        showMyToast("输入内容不能为空");
                        // Returning true consumes the action, so the empty search goes no further.
                        return true;
                    }
                    String keyword = searchEt.getText().toString();
                    //存入realm
                    FubaoSearchRecordRealm realm = new FubaoSearchRecordRealm();
                    realm.setCurrentTime(System.currentTimeMillis());
                    realm.setText(keyword);
                    // The write runs inside a transaction, as Realm requires, before leaving for
                    // the result screen.
                    FubaoSearchActivity.this.realm.beginTransaction();
                    FubaoSearchActivity.this.realm.insertOrUpdate(realm);
                    FubaoSearchActivity.this.realm.commitTransaction();
                    ARouter.getInstance().build("/home/FubaoSearchResultActivity").withString("keyword", keyword).navigation();
                    // finish removes this screen, so going back from the results skips it.
                    finish();
                    return true;
                }
                return false;
            }
        });

        recordRv.setLayoutManager(new FlowLayoutManager());
        recordRvAdapter = new FubaoSearchRecordRvAdapter(recordRealms);
        recordRv.setAdapter(recordRvAdapter);
        recordRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes recordRealms directly, the same results the adapter was built
                // from; a null text is sent as an empty keyword.
                String text = recordRealms.get(position).getText();
                ARouter.getInstance().build("/home/FubaoSearchResultActivity").withString("keyword", text != null ? text : "").navigation();
                finish();
            }
        });

        //设置recordRv最大的高度
        setHight110();

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        popRv.setLayoutManager(layoutManager);
        popRvAdapter = new FubaoPopRvAdapter(popList);
        popRv.setAdapter(popRvAdapter);
        popRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the typed and recent-search paths, this one keeps the search screen open
                // beneath the result screen.
                ARouter.getInstance().build("/home/FubaoSearchResultActivity").withString("keyword", popList.get(position).getQtContent()).navigation();
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        searchMatchRv.setLayoutManager(layoutManager1);
        matchRvAdapter = new FubaoSearchMatchRvAdapter(matchList);
        searchMatchRv.setAdapter(matchRvAdapter);
        matchRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ntype is mapped to a local type: 1 news, 2 motion, 3 public opinion; any other
                // value leaves -1, and the click does nothing.
                int type = -1;
                switch (matchList.get(position).getNtype()) {
                    case "1":
                        //普通新闻
                        type = 0;
                        break;
                    case "2":
                        //提议
                        type = 1;
                        break;
                    case "3":
                        //民意
                        type = 2;
                        break;
                }

                switch (type) {
                    case 0:
                        ARouter.getInstance().build("/home/WukaiweiNewInfomationInfoActivity").withString("nwsId", matchList.get(position).getId()).navigation();
                        break;
                    case 1:
                        Intent intent1 = null;
                        String mtype = matchList.get(position).getMtype();
                        // mtype picks the detail screen: 5 or 6 opens MotionDetailActivity, 2, 3,
                        // 4 or 7 opens MotionDetailChildActivity, and anything else shows a data
                        // error toast.
                        if ("5".equals(mtype) || "6".equals(mtype)) {
                            intent1 = new Intent(FubaoSearchActivity.this, MotionDetailActivity.class);
                            intent1.putExtra("IntentKeyUtil_field_id", matchList.get(position).getId());
                        } else if ("2".equals(mtype) || "3".equals(mtype) || "4".equals(mtype) || "7".equals(mtype)) {
                            intent1 = new Intent(FubaoSearchActivity.this, MotionDetailChildActivity.class);
                            intent1.putExtra("IntentKeyUtil_field_id", matchList.get(position).getId());
                        }
                        if (intent1 != null) {
                            startActivity(intent1);
                        } else {
                            showMyToast("数据异常");
                        }
                        break;
                    case 2:
                        Intent intent = new Intent(FubaoSearchActivity.this, PublicOpinionInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", matchList.get(position).getId());
                        bundle.putString("title", matchList.get(position).getNwsTitle());
                        // A blank mtype is sent as type 1.
                        bundle.putString("type", MyStringUtils.isNotBlank(matchList.get(position).getMtype()) ? matchList.get(position).getMtype() : "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        //软件盘唤醒
        KeyboardUtils.showSoftInput(searchEt);
    }

    /*** 设置records最大的高度**/
    private void setHight110() {
        // The listener removes itself on its first call, so the height is measured once, after the
        // first layout.
        recordRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final ViewGroup.LayoutParams params = recordRv.getLayoutParams();
                recordRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int maxHeight = UiUtil.dip2px(FubaoSearchActivity.this, 110f);
                // Example: if 110dp converts to 330px, a 500px list is set to 330px and a 200px
                // list keeps 200px; either way the result is a fixed height from that first
                // layout.
                if (recordRv.getHeight() < maxHeight) {
                    params.height = recordRv.getHeight();
                } else {
                    params.height = maxHeight;
                }
                recordRv.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
        // Dropping the queued runnable stops a lookup from firing after the screen leaves the
        // foreground.
        handler.removeCallbacks(runnableToResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Closing the instance also ends use of recordRealms, which was queried from it.
        realm.close();
    }

    /**
     * Receives clicks from the three listed ids; back_iv closes the screen.
     */
    @OnClick({R.id.back_iv, R.id.fubao_search_search_iv, R.id.fubao_search_voice_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    private RealmResults<FubaoSearchRecordRealm> recordRealms;
    private Realm realm;
    /**
     * Built with the no-argument constructor during activity construction, so it delivers on the
     * main thread's looper. A lookup runs only for message 333 with a non-blank keyword, read at
     * delivery time rather than when the message was queued.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 333 && MyStringUtils.isNotBlank(keyword)) {
                presenter.getMatchList(keyword);
            }
        }
    };

    /**
     * Posted with an 800 ms delay by the text watcher and the keyboard listener; it only hands
     * message 333 to handler.
     */
    private Runnable runnableToResult = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(333);
        }
    };

    /*** 设置Match的数据**/
    @Override
    public void setMatchList(FubaoSearchMatchResp searchData) {
        // The list is cleared before every result, so an empty or null response leaves no stale
        // matches and puts the default scroll view back.
        matchList.clear();
        if (searchData != null && searchData.getRows() != null && searchData.getRows().size() > 0) {
            searchMatchRv.setVisibility(View.VISIBLE);
            myNestedScrollView.setVisibility(View.GONE);
            matchList.addAll(searchData.getRows());
        } else {
            searchMatchRv.setVisibility(View.GONE);
            myNestedScrollView.setVisibility(View.VISIBLE);
        }
        if (matchRvAdapter != null) {
            // The adapter receives the current keyword along with the refreshed rows.
            matchRvAdapter.setKeyword(keyword);
            matchRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHotSearchList(FubaoHotSearchBean searchData) {
        // Rows are appended rather than replacing earlier ones; a null response only triggers a
        // refresh.
        if (searchData != null && searchData.getRows() != null) {
            popList.addAll(searchData.getRows());
        }
        if (popRvAdapter != null) {
            popRvAdapter.notifyDataSetChanged();
        }
    }
}
