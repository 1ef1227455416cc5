/*
 * Binds each server address string to a row showing the address and a delete control. The delete
 * control is hidden for addresses containing either built-in marker.
 */
package com.solsarix.szfjzxy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;

import java.util.List;

public class IpSwitchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IpSwitchAdapter(List<String> data) {
        super(R.layout.recycler_item_ip_switch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // the built-in server addresses cannot be deleted
        helper.setGone(R.id.ip_delTv, !item.contains("portal.example") && !item.contains("192.168.6.142:84"));
        // Registering the id routes delete taps to the adapter's child-click callback, together
        // with this row's position.
        helper.addOnClickListener(R.id.ip_delTv);
        helper.setText(R.id.ip_ipTv, item);
    }


}
