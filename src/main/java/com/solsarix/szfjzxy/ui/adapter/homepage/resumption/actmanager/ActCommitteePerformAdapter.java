/*
 * Fills each committee-duty tile with an icon and a label, both taken from resource ids held by
 * the CommitteePerformItem.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager;

import android.content.Context;

import com.solsarix.szfjzxy.MyApplication;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.CommitteePerformItem;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

/**
 * 委员履职
 */

public class ActCommitteePerformAdapter extends CommonAdapter< CommitteePerformItem> {
    public ActCommitteePerformAdapter(Context context) {
        super(context, R.layout.recycler_item_act_committee_perform);
    }

    @Override
    protected void convert(ViewHolder holder,  CommitteePerformItem item, int position) {
        holder.setImageResource(R.id.ti_committee_performIv,item.getDrawableId());
        // The string id is resolved through the application-wide Resources from MyApplication, so
        // binding needs no Context of its own.
        holder.setText(R.id.ti_committee_performTv, MyApplication.getMyApp().getResources().getString(item.getStringId()));

    }
}
