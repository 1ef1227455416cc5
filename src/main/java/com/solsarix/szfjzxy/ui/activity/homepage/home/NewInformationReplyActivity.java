/*
 * Shows one news comment at the top of the screen and a paged list of its replies below it. The
 * user can like the comment or any reply, and can post a new reply through a bottom dialog. The
 * comment comes in as a serialized bean in the launching intent's extras, together with the news
 * id, its position in the calling list and a like flag. initView reads these before the
 * presenter's first refresh, because that request needs commentId. Presenter callbacks then update
 * the shared reply list, the header counts and the like icons, and post EventBus events carrying
 * listIndex so the calling screen can mirror like and reply-count changes.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsCommentInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.event.home.newsinformation.NewsInformationCommentLikeEvent;
import com.solsarix.szfjzxy.event.home.newsinformation.NewsInformationCommentReplyCountEvent;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.transformation.GlideCircleTransform;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.NoClickMoreUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.NewInformationInfoCommentRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsReplyListContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.newinformation.NewsReplyListPresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;

import io.dcloud.common.adapter.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  Class description: 评论回复列表
 */
public class NewInformationReplyActivity extends BaseActivity implements NewsReplyListContract.View {

    /**
     * These view fields are filled by the binding class when ButterKnife.bind runs in onCreate.
     * They are set back to null by unbind in onDestroy.
     */
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.new_information_reply_top_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.new_information_reply_top_head_iv)
    ImageView headIv;
    @BindView(R.id.new_information_reply_top_praise_tv)
    TextView praiseCountTv;
    @BindView(R.id.new_information_reply_top_name_tv)
    TextView nameTv;
    @BindView(R.id.new_information_reply_top_distinction_tv)
    TextView distinctionTv;
    @BindView(R.id.new_information_reply_top_content_tv)
    TextView contentTv;
    @BindView(R.id.new_information_reply_top_time_tv)
    TextView timeTv;
    @BindView(R.id.new_information_reply_top_reply_count_tv)
    TextView replyCountTv;
    @BindView(R.id.new_information_reply_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.new_information_reply_bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * Wraps the list field below. Code that changes list must then call one of the adapter's
     * notify methods.
     */
    private NewInformationInfoCommentRvAdapter adapter;
    //评论内容的bean
    private NewsInfoCommentListResp.RowsBean itemObject;
    /**
     * nwsId comes from the extras and commentId from the bean's id in setData. intoIsLike is never
     * read here; it is only passed on inside like events. Without extras, nwsId and commentId stay
     * null and are sent to the presenter as null.
     */
    private String nwsId, commentId, intoIsLike;
    /**
     * Position of this comment in the calling screen, echoed in every event this screen posts.
     * Bundle.getInt yields 0 when the key is absent.
     */
    private int listIndex;
    private Unbinder unbinder;
    //第几页
    private int pageNo = 1;
    //每页多少条数据
    private int pageSize = 10;

    /**
     * Backing data of the adapter. Page 1 results replace its contents, and later pages append to
     * it.
     */
    private List<NewsInfoCommentListResp.RowsBean> list = new ArrayList<>();
    /**
     * Created on the first reply tap and reused afterwards. It is also dismissed whenever the soft
     * keyboard hides.
     */
    Dialog dialog;
    NewsReplyListPresenter presenter;

    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and initView must run
     * before the first refresh so that nwsId and commentId are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_information_reply);
        //设置软键盘显示状态的监听
        setImmersionStatus(true, 0.0F, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Hiding the keyboard also closes the reply dialog, so the dialog never stays open
                // without the keyboard.
                if (isShow) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    if (dialog != null) dialog.dismiss();
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The keyboard callback above reads bottomLayout, which is only assigned by this bind. The
        // callback works because it fires after onCreate has finished.
        unbinder = ButterKnife.bind(this);

        //添加转场动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // If the transition fails to inflate, the exception is printed and the screen still
            // opens without the animation.
            try {
                Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide);
                getWindow().setExitTransition(transition);
                getWindow().setEnterTransition(transition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //初始化view
        initView();

        presenter = new NewsReplyListPresenter(this);
        //请求回复列表
        presenter.refreshDara(pageNo, pageSize, nwsId, commentId);
    }


    /**
     * Fills the header from the intent extras, then sets up the reply list.
     */
    private void initView() {
        //设置顶部背景色
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.reply_info);
        // With no extras, the header stays blank and itemObject stays null.
        if (getIntent().getExtras() != null) {
            nwsId = getIntent().getExtras().getString("nwsId", "");
            listIndex = getIntent().getExtras().getInt("listIndex");
            intoIsLike = getIntent().getExtras().getString("intoIsLike");
            //评论内容的bean
            itemObject = (NewsInfoCommentListResp.RowsBean) getIntent().getExtras().getSerializable("itemObject");
            // setData is the only place commentId gets its value.
            setData(itemObject);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new NewInformationInfoCommentRvAdapter(list, false);
        mRecyclerView.setAdapter(adapter);
        // pageNo is incremented before the request is sent. After the first page, the first
        // load-more therefore asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                //请求下一页数据
                presenter.loadMoreDate(pageNo, pageSize, nwsId, commentId);
            }
        }, mRecyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like button inside a row is handled. The row position is passed on so
                // that changeReplyList can later update the same entry.
                if (view.getId() == R.id.new_information_comment_item_praise_tv) {
                    //防止连续点击
                    if (NoClickMoreUtil.isFastClick()) {
                        showMyToast("操作频繁，休息一会再尝试！");
                        return;
                    }
                    //点赞
                    presenter.toReplyLike(list.get(position).getId(), position);
                }
            }
        });
    }

    /**
     * Copies the comment bean into the header views and records its id as commentId. A null bean
     * leaves everything untouched.
     */
    private void setData(NewsInfoCommentListResp.RowsBean itemObject) {
        if (itemObject != null) {
            commentId = itemObject.getId();
            // A blank avatar URL shows the default head icon. Glide is configured to show the
            // default while loading, a system error icon on failure, and a circular crop.
            if (MyStringUtils.isNotBlank(itemObject.getNcmtPhone())) {
                try {
                    Glide.with(this)
                            .load(itemObject.getNcmtPhone())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.base_head_icon)
                                    .error(android.R.drawable.stat_notify_error)
                                    .transform(new GlideCircleTransform())
                                    .priority(Priority.NORMAL))
                            .into(headIv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                headIv.setImageResource(R.drawable.base_head_icon);
            }
            nameTv.setText(itemObject.getCreateName());
            distinctionTv.setText(itemObject.getNcmtOrgName());

            // A null like count is shown as "0". changeCommentLike later parses this text back
            // into a number.
            praiseCountTv.setText(itemObject.getNcmtNumLike() != null ? String.valueOf(itemObject.getNcmtNumLike()) : "0");
            // Values other than "0" or "1" leave the like icon unset.
            switch (itemObject.getIsLike()) {
                case "0":
                    this.setTextDrawable(R.drawable.new_unpraise_icon, praiseCountTv);
                    break;
                case "1":
                    this.setTextDrawable(R.drawable.new_praise_icon, praiseCountTv);
                    break;
            }

            // Parses the comment as HTML and displays only its plain text.
            contentTv.setText(Html.fromHtml(itemObject.getNcmtContent()).toString());
            timeTv.setText(DateFormatUtils.showTime(itemObject.getUpdateDate()));
            replyCountTv.setText("回复"+itemObject.getNwsNumCmnt());
        }
    }

    /**
     * Puts the drawable on the right side of the text. setCompoundDrawables draws only with
     * explicit bounds, hence the setBounds call using the drawable's minimum size.
     */
    private void setTextDrawable(int drawableID, TextView view) {
        Drawable rightDrawable = getResources().getDrawable(drawableID);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, rightDrawable, null);
    }

    /**
     * Dismisses the reply dialog before teardown so its window does not outlive the activity, then
     * clears the bound views.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAfterTransition();
        else finish();
    }

    /**
     * Wired by the binding class for the back icon, the header like button and the reply entry.
     */
    @OnClick({R.id.black_common_back_iv, R.id.new_information_reply_top_praise_tv, R.id.new_information_reply_edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_information_reply_edit_tv:
                //回复评论
                if (dialog == null) {
                    // Built only once. Later taps reuse the same dialog and its views, so any text
                    // left in the field persists between openings.
                    dialog = new Dialog(this, R.style.dialog_style);
                    dialog.setContentView(R.layout.dialog_comment_et);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
                // A new send listener is set on every opening, replacing the previous one.
                EditText et = dialog.findViewById(R.id.new_information_info_keyboard_et);
                //发送按钮
                TextView tv = dialog.findViewById(R.id.new_information_info_keyboard_send_tv);
                tv.setText("回复");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送请求
                        if (TextUtils.isEmpty(et.getText().toString())) {
                            showMyToast("请输入回复内容");
                            //隐藏键盘
                            if (KeyboardUtils.isSoftInputVisible(NewInformationReplyActivity.this)) {
                                KeyboardUtils.hideSoftInput(NewInformationReplyActivity.this);
                            }
                            return;
                        }
                        //去掉所有空格后为空则不允许发送
                        if (TextUtils.isEmpty(et.getText().toString().replaceAll(" ", ""))) {
                            // Reached for input such as "   ", which is not empty but becomes
                            // empty once spaces are removed. Only the space character is stripped,
                            // so input made only of tabs or newlines still passes.
                            showMyToast("不允许发送仅为空格的回复");
                            //隐藏键盘
                            if (KeyboardUtils.isSoftInputVisible(NewInformationReplyActivity.this)) {
                                KeyboardUtils.hideSoftInput(NewInformationReplyActivity.this);
                            }
                            return;
                        }
                        Logger.e("需要执行的回复的内容==>" + et.getText().toString());
                        //执行回复
                        presenter.addReply(nwsId, commentId, et.getText().toString());
                        //清空内容
                        et.setText("");
                        //隐藏键盘
                        if (KeyboardUtils.isSoftInputVisible(NewInformationReplyActivity.this)) {
                            KeyboardUtils.hideSoftInput(NewInformationReplyActivity.this);
                        }
                        // The dialog closes right after the request is sent. The result of the
                        // reply arrives later through showToast.
                        dialog.dismiss();
                    }
                });

                // The dialog is shown first. The 200 ms delay below gives its window time to
                // appear before focus and the keyboard are requested.
                dialog.show();
                //延迟200ms弹出软键盘
                et.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (et != null) {
                            et.setFocusable(true);
                            et.setFocusableInTouchMode(true);
                            et.requestFocus();
                            //获取输入法管理器
                            InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            //显示输入法
                            inputManager.showSoftInput(et, 0);
                        }
                    }
                }, 200);

                // Window styling happens after show. Any failure is printed and leaves the dialog
                // with its default layout.
                try {
                    Window window = dialog.getWindow();
                    //位于底部
                    window.setGravity(Gravity.BOTTOM);
                    //动画效果
                    window.setWindowAnimations(R.style.dialog_animation);
                    //设置padding为0
                    window.getDecorView().setPadding(0, 0, 0, 0);

                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // The dialog window fills the screen, and its content sits at the bottom.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A rapid repeat tap only shows a toast. Otherwise the presenter likes or unlikes the
            // top comment, and the outcome comes back through changeCommentLike.
            case R.id.new_information_reply_top_praise_tv:
                //防止连续点击
                if (NoClickMoreUtil.isFastClick()) {
                    showMyToast("操作频繁，休息一会再尝试！");
                    return;
                }
                //评论点赞
                presenter.toCommentLike(itemObject.getId());
                break;
            // Leaves the screen the same way as onBackPressed, using the exit transition on
            // Lollipop and later.
            case R.id.black_common_back_iv:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAfterTransition();
                else finish();
                break;
        }
    }

    /**
     * Besides showing the message, each call resets pageNo to 1, so dataRefreshUI clears the list.
     * It then reloads the replies and fetches the comment's latest data, which arrives in
     * setCommentReplyCount.
     */
    @Override
    public void showToast(String msg) {
        showMyToast(msg);
        //回复成功后，刷新回复列表和当前界面信息
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize, nwsId, commentId);
        //获取评论信息
        presenter.getCommonInfo(commentId);
    }

    //评论点赞改变状态
    @Override
    public void changeCommentLike() {
        // Flips the comment's local like state and adjusts the count by parsing the displayed
        // text. For example, "5" becomes "6" on like and "4" on unlike. If the text does not
        // parse, the count and icon stay as they were, but the event is still posted.
        switch (itemObject.getIsLike()) {
            case "0":
                itemObject.setIsLike("1");
                //赞成功
                if (praiseCountTv != null && !TextUtils.isEmpty(praiseCountTv.getText().toString())) {
                    try {
                        int praiseCount = Integer.valueOf(praiseCountTv.getText().toString()) + 1;
                        praiseCountTv.setText(String.valueOf(praiseCount));
                        setTextDrawable(R.drawable.new_praise_icon, praiseCountTv);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                //通知添加点赞的item
                EventBus.getDefault().post(new NewsInformationCommentLikeEvent(intoIsLike, "1", listIndex));
                break;
            case "1":
                itemObject.setIsLike("0");
                //取消点赞成功
                if (praiseCountTv != null) {
                    try {
                        int praiseCount = Integer.valueOf(praiseCountTv.getText().toString()) - 1;
                        praiseCountTv.setText(String.valueOf(praiseCount));
                        setTextDrawable(R.drawable.new_unpraise_icon, praiseCountTv);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                //通知取消点赞的item
                EventBus.getDefault().post(new NewsInformationCommentLikeEvent(intoIsLike, "0", listIndex));
                break;

        }
    }

    //设置回复列表没有数据状态
    @Override
    public void setEmptyView() {
        // Shows a no-replies layout in place of the list.
        if (adapter != null) adapter.setEmptyView(R.layout.no_reply_layout);
    }

    //刷新分页列表数据
    @Override
    public void dataRefreshUI(NewsInfoCommentListResp data, Integer pageNo) {
        // Page 1 replaces the list, for example after a new reply. Any other page appends to it.
        if (pageNo == 1) {
            list.clear();
        }
        list.addAll(data.getRows());
        adapter.notifyDataSetChanged();
        // Ends the adapter's loading state so another load-more can be triggered.
        adapter.loadMoreComplete();
    }

    @Override
    public void dataLoadFinsh() {
        // Ends the loading state without adding any data.
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        // Lets the presenter read how many rows the adapter currently holds.
        return adapter.getData().size();
    }

    //数据全部加载完毕
    @Override
    public void loadOver() {
        // Posted to the RecyclerView so it runs after the current layout pass. It marks paging as
        // finished, so scrolling to the end no longer requests pages.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    //回复点赞成功后更新本地列表状态
    @Override
    public void changeReplyList(Integer position) {
        // Toggles the reply's like flag and moves its count to match, treating a null count as 0.
        // For example, a reply with isLike "0" and count 3 becomes "1" with count 4.
        NewsInfoCommentListResp.RowsBean bean = list.get(position);
        int currentLikeCount = bean.getNcmtNumLike() != null ? bean.getNcmtNumLike().intValue() : 0;
        String isLike = bean.getIsLike().equals("0") ? "1" : "0";

        bean.setIsLike(isLike);
        switch (bean.getIsLike()) {
            case "0":
                //赞-1
                bean.setNcmtNumLike(currentLikeCount - 1);
                break;
            case "1":
                //赞+1
                bean.setNcmtNumLike(currentLikeCount + 1);
                break;
        }

        // Only the changed row is redrawn.
        list.set(position, bean);
        adapter.notifyItemChanged(position);
    }

    //获取到评论信息(根据id，获取到当前最新的评论信息)后，重新设置评论数据和发出回复数通知
    @Override
    public void setCommentReplyCount(NewsCommentInfoResp data) {
        // The null check covers a response that arrives after onDestroy has cleared the bound
        // views.
        if (replyCountTv != null && data != null) {
            replyCountTv.setText("回复"+data.getNwsNumCmnt());
            //通知更新item
            EventBus.getDefault().post(new NewsInformationCommentReplyCountEvent(data.getNwsNumCmnt(), listIndex));
        }
    }
}
