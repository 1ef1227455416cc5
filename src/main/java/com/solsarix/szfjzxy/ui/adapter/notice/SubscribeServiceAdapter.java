/*
 * Binds subscription-service rows whose on/off state is the item's isValid string, "1" for
 * subscribed and "0" for not. While a row is subscribed, comm shows a message section and an app
 * section. Each section has a three-column SubscribeServiceItemgridAdapter of options and a
 * start/end time layout. A time layout is visible only when the section's last option is the
 * "设定时间" option and it is checked; the nested grid reports toggles of that option through
 * ISettimeListener. Tapping a time field opens TimePickerHelp, and the chosen HH:mm is written
 * back to the model, so every visible state can be rebuilt from the item on rebind.
 */
package com.solsarix.szfjzxy.ui.adapter.notice;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.notice.SubscribeServiceResp;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SubscribeServiceAdapter extends BaseQuickAdapter<SubscribeServiceResp, BaseViewHolder> {


    public SubscribeServiceAdapter(List<SubscribeServiceResp> data) {
        super(R.layout.recycler_item_subscribe_service, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeServiceResp item) {
        helper.setText(R.id.infoMsgTv, item.getInfoMsg());

        final TextView subscribeTv = helper.getView(R.id.subscribeTv);
        final TextView nosubscribeTv = helper.getView(R.id.nosubscribeTv);
        comm(helper, item, subscribeTv, nosubscribeTv);

        subscribeTv.setOnClickListener(v -> {
            // Only a "0" to "1" change is acted on; a null or any other value is ignored by both
            // buttons. After expanding, the list scrolls to this row so the newly shown sections
            // come into view.
            if ("0".equals(item.getIsValid())) {
                item.setIsValid("1");
                comm(helper, item, subscribeTv, nosubscribeTv);
                getRecyclerView().scrollToPosition(helper.getLayoutPosition());
            }

        });

        nosubscribeTv.setOnClickListener(v -> {
            if ("1".equals(item.getIsValid())) {
                item.setIsValid("0");
                comm(helper, item, subscribeTv, nosubscribeTv);
            }

        });
    }

    /**
     * comm is the single place that derives the row's visuals from isValid, and both click
     * handlers call it again after changing the model.
     */
    private void comm(BaseViewHolder helper, final SubscribeServiceResp item, final TextView subscribeTv, final TextView nosubscribeTv) {
        helper.setGone(R.id.msgLayout, "1".equals(item.getIsValid()));
        helper.setGone(R.id.appLayout, "1".equals(item.getIsValid()));
        // Each button shows the checked icon only for its own exact value, so any value other than
        // "1" or "0" leaves both unchecked.
        setCompoundDrawables(subscribeTv, "1".equals(item.getIsValid()) ? R.drawable.blue_check_icon : R.drawable.blue_uncheck_icon);
        setCompoundDrawables(nosubscribeTv, "0".equals(item.getIsValid()) ? R.drawable.blue_check_icon : R.drawable.blue_uncheck_icon);

        // The grids, time values and pickers are built only while subscribed. When unsubscribed
        // the sections are just hidden and keep whatever they showed before.
        if ("1".equals(item.getIsValid())) {
            setupTime(helper, item.getMsgList(), R.id.msgTimeLayout);
            setRecyclerView(helper, R.id.itemMsgRecyclerview, R.id.msgTimeLayout, item.getMsgList());

            setupTime(helper, item.getAppList(), R.id.appTimeLayout);
            setRecyclerView(helper, R.id.itemAppRecyclerview, R.id.appTimeLayout, item.getAppList());

            // Four listeners share the same item; TimeClick picks the field to update from the
            // clicked view's id.
            helper.getView(R.id.msgStartTimeEt).setOnClickListener(new TimeClick(item));
            helper.getView(R.id.msgEndTimeEt).setOnClickListener(new TimeClick(item));
            helper.getView(R.id.appStartTimeEt).setOnClickListener(new TimeClick(item));
            helper.getView(R.id.appEndTimeEt).setOnClickListener(new TimeClick(item));
            helper.setText(R.id.msgStartTimeEt, item.getMsgStartTimeEt());
            helper.setText(R.id.msgEndTimeEt, item.getMsgEndTimeEt());
            helper.setText(R.id.appStartTimeEt, item.getAppStartTimeEt());
            helper.setText(R.id.appEndTimeEt, item.getAppEndTimeEt());

        }
    }

    /**
     * A new grid adapter is created on every bind. Its callback shows the time layout when the
     * option's new status is "1" and hides it otherwise, and on "1" it scrolls this row into view.
     */
    private void setRecyclerView(BaseViewHolder helper, final int recyclerViewId, final int timeLayoutId, List<SubscribeServiceResp.UserInforMationEnityBean> list) {
        final RecyclerView view = helper.getView(recyclerViewId);
        view.setLayoutManager(new GridLayoutManager(mContext, 3));
        view.setAdapter(new SubscribeServiceItemgridAdapter(list, status -> {
            helper.setGone(timeLayoutId, "1".equals(status));
            if ("1".equals(status)) {
                getRecyclerView().scrollToPosition(helper.getLayoutPosition());
            }
        }));
    }

    /**
     * Only the last bean is examined, and the list must not be null. Example: [other, "设定时间" with
     * "1"] shows the layout, while an empty list, a null last entry or a different type hides it.
     */
    private void setupTime(BaseViewHolder helper, List<SubscribeServiceResp.UserInforMationEnityBean> list, int timeLayoutId) {
        int size = list.size();
        if (size > 0) {
            final SubscribeServiceResp.UserInforMationEnityBean bean = list.get(size - 1);
            if (null != bean && "设定时间".equals(bean.getMsgType())) {
                helper.setGone(timeLayoutId, "1".equals(bean.getIsValid()));
            } else {
                helper.setGone(timeLayoutId, false);
            }
        } else {
            helper.setGone(timeLayoutId, false);
        }
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum size
     * first; without bounds the icon would not be drawn. The icon goes on the left side only.
     */
    private void setCompoundDrawables(TextView textView, int source) {
        Drawable drawable = mContext.getResources().getDrawable(source);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // 24-hour hours and minutes, so 2:05 pm becomes "14:05". A formatter is created on each
        // call with the default locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    private class TimeClick implements View.OnClickListener {
        SubscribeServiceResp item;

        TimeClick(SubscribeServiceResp item) {
            this.item = item;
        }

        @Override
        public void onClick(final View v) {
            // The view's text is set for any id, but a model field is updated only for the four
            // known time fields.
            TimePickerHelp.showTimePicker(mContext, (TextView) v, (date, v1) -> {
                final String time = getTime(date);
                ((TextView) v).setText(time);
                if (R.id.msgStartTimeEt == v.getId()) {
                    item.setMsgStartTimeEt(time);
                } else if (R.id.msgEndTimeEt == v.getId()) {
                    item.setMsgEndTimeEt(time);
                } else if (R.id.appStartTimeEt == v.getId()) {
                    item.setAppStartTimeEt(time);
                } else if (R.id.appEndTimeEt == v.getId()) {
                    item.setAppEndTimeEt(time);
                }
            }, "HH:mm");
        }
    }
}
