/*
 * Shows discussion groups, one row for each InfoBean from a PlenumGroupDiscussionResp, using
 * recycler_item_plenum_group_discussion with only the getImGroupName value filled in.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDiscussionResp;

import java.util.List;

public class PlenumGroupDiscussionAdapter extends BaseQuickAdapter<PlenumGroupDiscussionResp.InfoBean, BaseViewHolder> {

    public PlenumGroupDiscussionAdapter(List<PlenumGroupDiscussionResp.InfoBean> data) {
        super(R.layout.recycler_item_plenum_group_discussion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumGroupDiscussionResp.InfoBean item) {
        // convert wires no click handling; row taps go through listeners that the host registers
        // on the adapter.
        helper.setText(R.id.group_discussion_nameTv,item.getImGroupName());
    }
}
