/*
 * Binds comment rows to one item layout: a circular avatar loaded from the URL in getNcmtPhone,
 * the author name and org, the like count and like icon, the HTML-parsed content, the formatted
 * time and, optionally, a reply count. The isComment flag is fixed in the constructor and decides
 * whether the reply-count view appears. The praise view is registered as a child click target, so
 * the hosting screen gets taps on it through the base adapter's item-child click listener.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.tool.transformation.GlideCircleTransform;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;

import java.util.List;

// 资讯问政里点进的评论列表适配类
public class NewInformationInfoCommentRvAdapter extends BaseQuickAdapter<NewsInfoCommentListResp.RowsBean, BaseViewHolder> {
    public NewInformationInfoCommentRvAdapter(List<NewsInfoCommentListResp.RowsBean> data, boolean isComment) {
        super(R.layout.new_information_comment_item, data);
        this.isComment = isComment;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfoCommentListResp.RowsBean item) {
        helper.addOnClickListener(R.id.new_information_comment_item_praise_tv);
        TextView praiseTv = helper.getView(R.id.new_information_comment_item_praise_tv);
        // A load starts only for a non-blank URL. The placeholder head icon shows while it loads,
        // and the system error icon shows if it fails.
        if (MyStringUtils.isNotBlank(item.getNcmtPhone())) {
            try {
                Glide.with(mContext).load(item.getNcmtPhone())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.base_head_icon)
                                .error(android.R.drawable.stat_notify_error)
                                .transform(new GlideCircleTransform())
                                .priority(Priority.NORMAL))
                        .into((ImageView) helper.getView(R.id.new_information_comment_item_head_iv));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.new_information_comment_item_name_tv, item.getCreateName());
        helper.setText(R.id.new_information_comment_item_distinction_tv, item.getNcmtOrgName());
        // A null like count shows as "0", and a count of 12 shows "12".
        praiseTv.setText(item.getNcmtNumLike() != null ? String.valueOf(item.getNcmtNumLike()) : "0");
        // "0" picks the unliked icon and "1" the liked icon. Any other value leaves the view's
        // current drawable as it is.
        switch (item.getIsLike()) {
            case "0":
                setTextDrawable(R.drawable.new_unpraise_icon, praiseTv);
                break;
            case "1":
                setTextDrawable(R.drawable.new_praise_icon, praiseTv);
                break;
        }
        // The content is parsed as HTML, so its tags and entities render as styled text rather
        // than raw markup.
        helper.setText(R.id.new_information_comment_item_content_tv, Html.fromHtml(item.getNcmtContent()));
        helper.setText(R.id.new_information_comment_item_time_tv, DateFormatUtils.showTime(item.getUpdateDate()));
        TextView replyCountTv = helper.getView(R.id.new_information_comment_item_reply_count_tv);
        // When true, the view shows "回复" followed by the count, so 3 gives "回复3". Otherwise it is
        // set to GONE and takes no space in the row.
        if (isComment) {
            replyCountTv.setVisibility(View.VISIBLE);
            replyCountTv.setText("回复" + item.getNwsNumCmnt());
        } else replyCountTv.setVisibility(View.GONE);
    }

    /**
     * setCompoundDrawables draws nothing until bounds are set, so the bounds are set to the
     * drawable's minimum size before it is placed to the right of the text.
     */
    private void setTextDrawable(int r, TextView targetTxt) {
        Drawable drawable = mContext.getResources().getDrawable(r);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        targetTxt.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Set once in the constructor and read on every bind.
     */
    private boolean isComment;
}
