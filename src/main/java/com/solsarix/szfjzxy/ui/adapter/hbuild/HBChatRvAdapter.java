/*
 * Binds group chat messages into a RecyclerView using two row layouts. The multi-item adapter
 * picks each row's layout from the view type carried by the ChatListResp item. Type 1 rows are the
 * user's own messages and show time and content. Type 2 rows are other members' messages and also
 * show the sender's name.
 */
package com.solsarix.szfjzxy.ui.adapter.hbuild;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.hbuild.ChatListResp;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;

import java.util.List;

/**
 * 描述：群聊数据适配器
 */
public class HBChatRvAdapter extends BaseMultiItemQuickAdapter<ChatListResp, BaseViewHolder> {

    public HBChatRvAdapter(List<ChatListResp> data){
        super(data);
        // Maps each view type to its layout. convert switches on the same two numbers, so a new
        // type needs both a mapping here and a case there.
        addItemType(1, R.layout.hbchat_item_my);
        addItemType(2, R.layout.hbchat_item_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListResp item) {
        int nType = helper.getItemViewType();
        // A view type other than 1 or 2 matches no case, so that row's views are left as they are.
        switch (nType){
            case 1:
                helper.setText(R.id.hbchat_item_my_time_tv, DateFormatUtils.showTime(item.getCreateDate()));
                helper.setText(R.id.hbchat_item_my_content_tv, item.getChtContent());
                break;
            case 2:
                helper.setText(R.id.hbchat_item_other_time_tv, DateFormatUtils.showTime(item.getCreateDate()));
                helper.setText(R.id.hbchat_item_other_name_tv, item.getChtSenderName());
                helper.setText(R.id.hbchat_item_other_content_tv, item.getChtContent());
                break;
        }
    }
}
