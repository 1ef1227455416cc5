/*
 * Binds one section's option grid, where each cell is a checkbox-like text whose state is the
 * bean's isValid "1" or "0". A tap toggles the bean and swaps the square check icon in place
 * without notifying the adapter. The "设定时间" option also reports its new status through the
 * ISettimeListener given by the owner.
 */
package com.solsarix.szfjzxy.ui.adapter.notice;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.notice.SubscribeServiceResp;

import java.util.List;

public class SubscribeServiceItemgridAdapter extends BaseQuickAdapter<SubscribeServiceResp.UserInforMationEnityBean, BaseViewHolder> {

    /**
     * It is called only for the time option and is not null-checked, so the owner must supply it
     * whenever that option can appear.
     */
    private ISettimeListener mListener;

    public SubscribeServiceItemgridAdapter(List<SubscribeServiceResp.UserInforMationEnityBean> data, ISettimeListener listener) {
        super(R.layout.recycler_item_subscribe_service_itemgrid, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeServiceResp.UserInforMationEnityBean item) {
        final TextView tv = helper.getView(R.id.itemgridTv);
        tv.setText(item.getMsgType());
        setCompoundDrawables(tv, "1".equals(item.getIsValid()) ? R.drawable.blue_fang_check_icon : R.drawable.blue_fang_uncheck_icon);

        if ("设定时间".equals(item.getMsgType())) {
            tv.setOnClickListener(v -> {
                clickCheck(tv, item);
                // This runs after clickCheck, so the listener receives the value after the toggle.
                // For example, "0" becomes "1", which shows the parent's time layout.
                mListener.statusChange(item.getIsValid());
            });
        } else {
            tv.setOnClickListener(v -> clickCheck(tv, item));
        }
    }

    private void clickCheck(final TextView tv, SubscribeServiceResp.UserInforMationEnityBean item) {
        // Any value other than "1", including null, becomes "1".
        if ("1".equals(item.getIsValid())) {
            item.setIsValid("0");
        } else {
            item.setIsValid("1");
        }
        setCompoundDrawables(tv, "1".equals(item.getIsValid()) ? R.drawable.blue_fang_check_icon : R.drawable.blue_fang_uncheck_icon);
    }

    private void setCompoundDrawables(TextView textView, int source) {
        Drawable drawable = mContext.getResources().getDrawable(source);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
