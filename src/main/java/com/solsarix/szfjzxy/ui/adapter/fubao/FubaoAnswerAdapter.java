/*
 * Binds a chat-style answer list. User rows show their text, and robot rows show a welcome text, a
 * fixed fallback text, or the first returned row's answer. Each later row's question becomes a
 * tappable line, and tapping it hands the question to the listener set through setLineClick. Long
 * answers are clamped to four lines, and a check posted after layout shows an expand/collapse
 * toggle whose label also stores its state.
 */
package com.solsarix.szfjzxy.ui.adapter.fubao;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoAnswerBean;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoAnswerResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;

import java.util.List;

public class FubaoAnswerAdapter extends BaseMultiItemQuickAdapter<FubaoAnswerBean, BaseViewHolder> {
    // 1 为自己，2 为福宝
    public static final int MYSELF = 1;
    public static final int ROBOT = 2;
    /**
     * Optional receiver for suggestion-line taps. It is read at click time, so it can be set after
     * lines are added; while it is null, taps do nothing.
     */
    private ILineClick mLineClick;

    public interface ILineClick{
        void lineClick(String content);
    }

    public FubaoAnswerAdapter(List data) {
        super(data);
        addItemType(MYSELF, R.layout.recycler_item_fubao_answer_myself);
        addItemType(ROBOT, R.layout.recycler_item_fubao_answer_robot);
    }

    public void setLineClick(ILineClick mLineClick) {
        this.mLineClick = mLineClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FubaoAnswerBean item) {
        switch (helper.getItemViewType()) {
            case MYSELF:
                helper.setText(R.id.fubao_myself_tv, DataHelp.getHtmlValue(item.getContent()));
                break;
            case ROBOT:
                LinearLayout understandLayout = helper.getView(R.id.fubao_understandLayout);
                //清空复用时之前添加的条目
                understandLayout.removeAllViews();
                // Welcome rows hide both the toggle and the suggestion header, and the container
                // stays empty from the clear above.
                if (item.isWelcome()) {
                    helper.setGone(R.id.fubao_viewSwitchTv, false);
                    helper.setGone(R.id.fubao_understandTv, false);
                    helper.setText(R.id.fubao_robotContentTv, DataHelp.getHtmlValue(item.getContent()));
                } else {
                    // With no response or null rows, the fallback text is shown and the return
                    // skips the clamp and toggle setup below; an empty list shows the same text
                    // but still runs that setup.
                    if (item.getFubaoAnswerResp() == null || item.getFubaoAnswerResp().getRows() == null) {
                        helper.setGone(R.id.fubao_understandTv, false);
                        helper.setGone(R.id.fubao_viewSwitchTv, false);
                        helper.setText(R.id.fubao_robotContentTv, "您说什么我听不懂！问福宝点别的东西吧");
                        return;
                    }
                    List<FubaoAnswerResp.RowsBean> rows = item.getFubaoAnswerResp().getRows();
                    int size = rows.size();
                    if (size == 0) {
                        helper.setText(R.id.fubao_robotContentTv, "您说什么我听不懂！问福宝点别的东西吧");
                    }
                    // Row 0 gives the answer body, and each later row adds only its question as a
                    // line. For example, three rows give row 0's answer plus two lines from rows 1
                    // and 2.
                    for (int i = 0; i < size; i++) {
                        FubaoAnswerResp.RowsBean rowsBean = rows.get(i);
                        if (i == 0) {
                            helper.setText(R.id.fubao_robotContentTv, DataHelp.getHtmlValue(rowsBean.getFaqAnswer()));
                        } else {
                            addLine(understandLayout, DataHelp.getHtmlValue(rowsBean.getFaqQuestion()));
                        }
                    }
                    // The header is shown only when at least one suggestion line was added.
                    if (size > 1) {
                        helper.setGone(R.id.fubao_understandTv, true);
                    } else {
                        helper.setGone(R.id.fubao_understandTv, false);
                    }

                    final TextView contnetTv = helper.getView(R.id.fubao_robotContentTv);
                    final TextView viewSwitchTv = helper.getView(R.id.fubao_viewSwitchTv);
                    // This is set again on every bind, so a recycled view that was left expanded
                    // starts clamped to four lines.
                    contnetTv.setMaxLines(4);
                    contnetTv.setEllipsize(TextUtils.TruncateAt.END);
                    // Posted because the TextView has no Layout until it is measured; if getLayout
                    // is still null when this runs, the toggle keeps its earlier visibility.
                    contnetTv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (contnetTv != null && contnetTv.getLayout() != null) {
                                // With at most four lines shown, this reads the last shown line,
                                // and a positive ellipsis count there means text was cut off.
                                int ellipsisCount = contnetTv.getLayout().getEllipsisCount(contnetTv.getLineCount() - 1);
                                //最后一行被省略时折叠
                                if (ellipsisCount > 0) {
                                    //显示 viewSwitchTv
                                    helper.setGone(R.id.fubao_viewSwitchTv, true);
                                    viewSwitchTv.setText("查看更多");
                                    contnetTv.setMaxLines(4);
                                    contnetTv.setEllipsize(TextUtils.TruncateAt.END);
                                } else {
                                    helper.setGone(R.id.fubao_viewSwitchTv, false);
                                }
                            }
                        }
                    });
                    // The label is the state: the expand text unclamps the body and switches to
                    // the collapse text, and any other label clamps back to four lines.
                    viewSwitchTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!"查看更多".equals(viewSwitchTv.getText().toString())) {
                                viewSwitchTv.setText("查看更多");
                                contnetTv.setMaxLines(4);
                                contnetTv.setEllipsize(TextUtils.TruncateAt.END);
                            } else {
                                viewSwitchTv.setText("查看完毕");
                                contnetTv.setMaxLines(Integer.MAX_VALUE);
                                contnetTv.setEllipsize(null);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflating with a null parent drops the root's layout_ attributes, so the LinearLayout gives
     * the row its default params.
     */
    private void addLine(LinearLayout linearLayout, final String content) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_fubao_answer_robot_linearline, null);
        TextView contentTv = inflate.findViewById(R.id.linearline_contentTv);
        contentTv.setText(content);
        linearLayout.addView(inflate);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLineClick != null) {
                    mLineClick.lineClick(content);
                }
            }
        });
    }

}
