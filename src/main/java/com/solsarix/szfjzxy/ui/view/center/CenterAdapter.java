/*
 * Binds a list of day beans to cells in a RecyclerView. Each cell shows the day's name and
 * weekday, with colours and background chosen from the bean's selected flag, and a tap passes the
 * bean and its current position to the listener. The adapter never changes selection itself: the
 * caller updates the beans' flags and must rebind the cells for the styling to change.
 */
package com.solsarix.szfjzxy.ui.view.center;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;

import java.util.List;

/**
 * The day strip: one recycler_item_center per day, the chosen day filled; a tap reports the day
 * and its position.
 */
public class CenterAdapter extends RecyclerView.Adapter<CenterAdapter.Holder> {

    public interface OnLabelClickListener {
        void onClick(CenterBean label, int pos);
    }

    private final List<CenterBean> list;
    private final Context context;
    private OnLabelClickListener listener;

    public CenterAdapter(List<CenterBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycler_item_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CenterBean bean = list.get(position);
        holder.dayTv.setText(bean.getName());
        holder.dayofweekTv.setText(bean.getWeek());
        // Colours and background are set in both the selected and unselected case, because a
        // recycled holder still carries the last bean's styling.
        holder.dayTv.setTextColor(bean.isSelected() ? Color.WHITE : Color.parseColor("#333333"));
        holder.dayofweekTv.setTextColor(bean.isSelected() ? Color.WHITE : Color.parseColor("#959494"));
        holder.bgTv.setBackgroundResource(bean.isSelected() ? R.drawable.radius5_ff4b4b_rlayout : R.drawable.radius5_white_rlayout);
        // The position is read with getAdapterPosition at tap time, not taken from bind time, so
        // it stays right after inserts or moves; it can be NO_POSITION (-1) while the item is
        // being removed.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView bgTv;
        final TextView dayTv;
        final TextView dayofweekTv;

        Holder(View view) {
            super(view);
            bgTv = view.findViewById(R.id.bgTv);
            dayTv = view.findViewById(R.id.dayTv);
            dayofweekTv = view.findViewById(R.id.dayofweekTv);
        }
    }
}
