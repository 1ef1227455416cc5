/*
 * Binds meeting agenda rows in two layouts, chosen by the holder's item view type: type 1 lets the
 * user pick attend or leave, and type 2 shows a choice already confirmed. For type 1 rows, the
 * attend/leave choice and the typed leave reason are stored on the NoticeActAgendaResp itself, so
 * a recycled holder that is bound again shows the same state. Submitting does no network work
 * here. It posts a NoticeActAgendaEvent on the default EventBus with the item, the current reason
 * text and the row's layout position, and a subscriber elsewhere handles it.
 */
package com.solsarix.szfjzxy.ui.adapter.notice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.notice.NoticeActAgendaResp;
import com.solsarix.szfjzxy.event.NoticeActAgendaEvent;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeActAgendaAdapter extends BaseMultiItemQuickAdapter<NoticeActAgendaResp, BaseViewHolder> {

    public NoticeActAgendaAdapter(List<NoticeActAgendaResp> data) {
        super(data);

        addItemType(1, R.layout.recycler_item_notice_act_agenda);
        addItemType(2, R.layout.recycler_item_notice_act_agenda_confirmed);
    }

    /**
     * View types other than 1 and 2 bind nothing, so the row keeps whatever the recycled holder
     * last showed.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeActAgendaResp actAgendaResp) {
        if (1 == baseViewHolder.getItemViewType()) {
            itemTypeWeicanyu(baseViewHolder, actAgendaResp);
        } else if (2 == baseViewHolder.getItemViewType()) {
            itemTypeYiqueren(baseViewHolder, actAgendaResp);
        }
    }

    /**
     * In this library, setGone(id, true) makes the view visible and false makes it GONE. The
     * reason prompt and remarks therefore appear only for a confirmed leave, and the label text
     * and background switch between the leave and attend styles.
     */
    private void itemTypeYiqueren(BaseViewHolder helper, NoticeActAgendaResp item) {
        helper.setText(R.id.notice_actagenda_nameTv, item.getActSonTitle());
        helper.setText(R.id.notice_actagenda_starttimeTv, item.getBeginTime());
        helper.setText(R.id.notice_actagenda_endtimeTv, item.getEndTime());
        if (item.isQingjia()) {
            helper.setGone(R.id.notice_actagenda_reasonPrompt, true);
            helper.setGone(R.id.notice_actagenda_reasonTv, true);
            helper.setText(R.id.notice_actagenda_reasonTv, item.getRemarks());
            helper.setText(R.id.notice_actagenda_confirmedTv, "已确认请假");
            helper.setBackgroundRes(R.id.notice_actagenda_confirmedTv, R.drawable.radius10_459bfc_rlayout);
        } else {
            helper.setGone(R.id.notice_actagenda_reasonPrompt, false);
            helper.setGone(R.id.notice_actagenda_reasonTv, false);
            helper.setText(R.id.notice_actagenda_confirmedTv, "已确认参会");
            helper.setBackgroundRes(R.id.notice_actagenda_confirmedTv, R.drawable.radius10_ff872f);
        }
    }

    /**
     * Listeners are set again on every bind and capture this item, so a click always changes the
     * model that is currently bound and never the one that used the holder before.
     */
    private void itemTypeWeicanyu(final BaseViewHolder helper, final NoticeActAgendaResp item) {
        helper.setText(R.id.notice_actagenda_nameTv, item.getActSonTitle());
        helper.setText(R.id.notice_actagenda_starttimeTv, item.getBeginTime());
        helper.setText(R.id.notice_actagenda_endtimeTv, item.getEndTime());
        // Restores text typed before the row scrolled away; the focus listener below is what saves
        // it.
        helper.setText(R.id.notice_actagenda_leavecontentEt, item.getTemporaryContent());

        // Styles the buttons from the model's flag before any click, because a recycled holder may
        // still show the other state.
        refresh(helper, item.isBtnLeave());

        helper.getView(R.id.notice_actagenda_joinTv).setOnClickListener(v -> {
            // The guard ignores a repeat tap on the choice that is already selected, so refresh
            // runs only when the state really changes.
            if (item.isBtnLeave()) {
                item.setBtnLeave(false);
                refresh(helper, item.isBtnLeave());
            }
        });
        helper.getView(R.id.notice_actagenda_leaveTv).setOnClickListener(v -> {
            if (!item.isBtnLeave()) {
                item.setBtnLeave(true);
                refresh(helper, item.isBtnLeave());
            }
        });
        final EditText et = helper.getView(R.id.notice_actagenda_leavecontentEt);
        helper.getView(R.id.notice_actagenda_submitTv).setOnClickListener(v -> {
            // An empty reason is rejected only for leave; attending posts the event even when the
            // text is empty.
            if (item.isBtnLeave()
                    && TextUtils.isEmpty(et.getText().toString())) {
                ToastUtils.toastShortCenterMsg("请输入请假理由");
            } else {
                // The layout position is taken at click time and not at bind time, so it stays
                // correct after rows are inserted or removed.
                EventBus.getDefault().post(new NoticeActAgendaEvent(item, et.getText().toString(), helper.getLayoutPosition()));
            }
        });
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Text is copied to the model only when focus leaves, so anything typed while the
                // field still has focus is not yet stored.
                if (!hasFocus) {
                    item.setTemporaryContent(et.getText().toString());
                }
            }
        });
    }

    /**
     * true means leave: the reason field is shown, leave gets the filled background with white
     * text, and attend gets the outlined background with grey text. false reverses both buttons
     * and hides the reason field.
     */
    private void refresh(BaseViewHolder helper, boolean isLeave) {
        if (isLeave) {
            helper.setGone(R.id.notice_actagenda_leavecontentEt, true);
            helper.setBackgroundRes(R.id.notice_actagenda_joinTv, R.drawable.radius17_stroke_459bfc);
            helper.setTextColor(R.id.notice_actagenda_joinTv, Color.parseColor("#a7a7a7"));
            helper.setBackgroundRes(R.id.notice_actagenda_leaveTv, R.drawable.radius17_459bfc);
            helper.setTextColor(R.id.notice_actagenda_leaveTv, Color.parseColor("#ffffff"));
        } else {
            helper.setGone(R.id.notice_actagenda_leavecontentEt, false);
            helper.setBackgroundRes(R.id.notice_actagenda_joinTv, R.drawable.radius17_459bfc);
            helper.setTextColor(R.id.notice_actagenda_joinTv, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.notice_actagenda_leaveTv, R.drawable.radius17_stroke_459bfc);
            helper.setTextColor(R.id.notice_actagenda_leaveTv, Color.parseColor("#a7a7a7"));
        }
    }
}
