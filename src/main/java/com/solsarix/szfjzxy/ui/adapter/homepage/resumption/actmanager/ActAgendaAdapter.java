/*
 * Binds agenda entries to list rows and groups them under sticky date headers. The sticky-headers
 * library calls getHeaderId for each position and starts a new header wherever the id changes
 * between neighbouring items. It then creates and binds that header through
 * onCreateHeaderViewHolder and onBindHeaderViewHolder. Rows and headers both read the item at a
 * position via getItem, inherited from AnimalsAdapter.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActAgendaResp;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.adapter.base.AnimalsAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * 活动日程
 */

public class ActAgendaAdapter extends AnimalsAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{
    private Context mContext;

    public ActAgendaAdapter(Context context){
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same item layout, which is why onBindViewHolder can cast any
        // holder to ItemViewHolder.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_actagenda_item, parent, false);
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder  = (ItemViewHolder) holder;
        // The item is cast to ActAgendaResp.ListBean, so the list must hold only that type or the
        // cast throws.
        ActAgendaResp.ListBean item = (ActAgendaResp.ListBean) getItem(position);
        itemViewHolder.actagenda_titleTv.setText(DataHelp.getHtmlValue(item.getActMastitle()));
        itemViewHolder.actagenda_addressTv.setText("地点："+item.getActAddress());
        itemViewHolder.actagenda_timeTv.setText(item.getVdef2());

    }

    @Override
    public long getHeaderId(int position) {
        ActAgendaResp.ListBean item = (ActAgendaResp.ListBean) getItem(position);

        // Vdef1 parsed with the MM-dd pattern is the group key: adjacent items whose Vdef1 yields
        // the same number share one header.
        return DateFormatUtils.dateToTimes(item.getVdef1(),"MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_actagenda_header, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(headerView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header shows the raw Vdef1 of the item at the position the library passes; the
        // header layout's root view must be a TextView for the cast below to hold.
        ActAgendaResp.ListBean item = (ActAgendaResp.ListBean) getItem(position);
        ((TextView) holder.itemView).setText(item.getVdef1());

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView actagenda_titleTv,actagenda_addressTv,actagenda_timeTv;
        public ItemViewHolder(View itemView) {
            super(itemView);
            actagenda_titleTv = (TextView) itemView.findViewById(R.id.actagenda_titleTv);
            actagenda_addressTv = (TextView) itemView.findViewById(R.id.actagenda_addressTv);
            actagenda_timeTv =itemView.findViewById(R.id.actagenda_timeTv);
        }
    }
}
