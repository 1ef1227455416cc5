/*
 * Binds notice rows into a RecyclerView with two row layouts, registered in the constructor as
 * view types 1 and 2. convert checks each holder's view type and hands the row to one of two
 * private binders. Both binders write the row's time and message, and they always write something,
 * so a recycled view never keeps an earlier row's text. The type-1 binder also shows or hides a
 * sign-up view from the row's flag.
 */
package com.solsarix.szfjzxy.ui.adapter.noticechildtab;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.NoticeMsgListResp;

import java.util.List;

public class NoticeChildTabAdapter extends BaseMultiItemQuickAdapter<NoticeMsgListResp.RowsBean, BaseViewHolder> {
    public NoticeChildTabAdapter(List<NoticeMsgListResp.RowsBean> data) {
        super(data);
        // The view type each row reports must be 1 or 2 for one of these layouts to be used.
        this.addItemType(1, R.layout.recycler_item_notice_childtab_affair);
        this.addItemType(2, R.layout.recycler_item_notice_childtab_sec);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsgListResp.RowsBean item) {
        // A view type other than 1 or 2 binds nothing, so its views keep whatever they last held.
        if (1 == helper.getItemViewType()) {
            bindAffairItem(helper, item);
        } else if (2 == helper.getItemViewType()) {
            bindSecItem(helper, item);
        }
    }

    private void bindAffairItem(BaseViewHolder helper, NoticeMsgListResp.RowsBean item){
        // A flag of "1" hides the sign-up view, and any other value shows it. Writing
        // "1".equals(...) means a null flag shows it instead of throwing.
        if ("1".equals(item.getSndOpflag())) {
            helper.setGone(R.id.recycleritem_noticetrain_signupTv, true);
        } else {
            helper.setGone(R.id.recycleritem_noticetrain_signupTv, false);
        }

        // Empty or null time and message clear the view's text.
        if (!TextUtils.isEmpty(item.getSndPretime())) {
            helper.setText(R.id.recycleritem_noticetrain_timeTv, item.getSndPretime());
        } else {
            helper.setText(R.id.recycleritem_noticetrain_timeTv, "");
        }
        if (!TextUtils.isEmpty(item.getSndMessage())) {
            helper.setText(R.id.recycleritem_noticetrain_contentTv, item.getSndMessage());
        } else {
            helper.setText(R.id.recycleritem_noticetrain_contentTv, "");
        }
    }

    /**
     * Type-2 rows have no sign-up view, so only the time and content are bound, and they are
     * cleared the same way.
     */
    private void bindSecItem(BaseViewHolder helper, NoticeMsgListResp.RowsBean item){
        if (!TextUtils.isEmpty(item.getSndPretime())) {
            helper.setText(R.id.recycleritem_noticesec_timeTv, item.getSndPretime());
        } else {
            helper.setText(R.id.recycleritem_noticesec_timeTv, "");
        }
        if (!TextUtils.isEmpty(item.getSndMessage())) {
            helper.setText(R.id.recycleritem_noticesec_contentTv, item.getSndMessage());
        } else {
            helper.setText(R.id.recycleritem_noticesec_contentTv, "");
        }
    }


}
