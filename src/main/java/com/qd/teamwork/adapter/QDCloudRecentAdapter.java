/*
 * Shows a recent-browsing list in a RecyclerView with three row kinds chosen by each entry's type:
 * 7 becomes a title, 8 a picture tile, and anything else a file row. getItemViewType maps the
 * entry to a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it by checking the holder's class. Taps on picture and file rows go to
 * the hosting QDCloudActivity, so the context given to the constructor must be that activity.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDCloudActivity;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDCloudRecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Also cast to QDCloudActivity when a row is tapped, so any other kind of context throws
     * ClassCastException on a picture or file tap.
     */
    private Context context;
    private List<QDCloud> dataList;

    public QDCloudRecentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 0, 1 and 2 come from getItemViewType. Inflating with the parent and false
        // applies its layout params without attaching, because RecyclerView attaches the view
        // itself.
        if (viewType == 0) {
            return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_title, parent, false));
        } else if (viewType == 1) {
            return new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_search_photo, parent, false));
        } else {
            return new CloudHolder(LayoutInflater.from(context).inflate(R.layout.item_cloud, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class already matches this position's view type, so the instanceof chain
        // below follows getItemViewType.
        final QDCloud bean = dataList.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).tvName.setText(bean.getName());
        } else if (holder instanceof PicHolder) {
            PicHolder picHolder = (PicHolder) holder;
            GlideEngine.getInstance().loadWithUrl(context, bean.getUrl(), picHolder.ivIcon);
            // A non-zero moreCount shows the overlay and a "+N" label, so moreCount 5 shows "+5".
            // Zero hides both, so a recycled tile drops an earlier count.
            int moreCount = bean.getMoreCount();
            if (moreCount != 0) {
                picHolder.tvCount.setVisibility(View.VISIBLE);
                picHolder.viewTop.setVisibility(View.VISIBLE);
                picHolder.tvCount.setText("+" + moreCount);
            } else {
                picHolder.tvCount.setVisibility(View.GONE);
                picHolder.viewTop.setVisibility(View.GONE);
            }
        } else {
            CloudHolder cloudHolder = (CloudHolder) holder;
            cloudHolder.tvName.setText(bean.getName());
            //图标
            cloudHolder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, bean.getName()));
            //描述信息
            cloudHolder.tvInfo.setVisibility(View.VISIBLE);
            cloudHolder.ivMore.setVisibility(View.INVISIBLE);
            String recentText = context.getResources().getString(R.string.recent_browsing);
            // opTime is in seconds and becomes milliseconds in long arithmetic before it is
            // formatted.
            String timeText = QDDateUtils.longToString(bean.getOpTime() * 1000L, "yyyy年MM月dd日 HH:mm");
            cloudHolder.tvInfo.setText(recentText + " " + timeText);
        }

        // Rebuilt on each bind so that it holds this row's bean; title rows get a listener too,
        // but it does nothing for view type 0.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getItemViewType(position) == 1) {
                    // A tile with no extra pictures previews its own URL, and otherwise the whole
                    // day's pictures open; both are keyed by the day of opTime formatted as
                    // yyyy-MM-dd.
                    if (bean.getMoreCount() == 0) {
                        ((QDCloudActivity) context).toPreviewActivity(QDDateUtils.longToString(bean.getOpTime() * 1000L, "yyyy-MM-dd"), bean.getUrl());
                    } else {
                        ((QDCloudActivity) context).toAllPicActivity(QDDateUtils.longToString(bean.getOpTime() * 1000L, "yyyy-MM-dd"));
                    }
                } else if (getItemViewType(position) == 2) {
                    ((QDCloudActivity) context).onFileClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 7 or 8 becomes a file row. The list must be set, which holds
        // whenever getItemCount is above zero.
        if (dataList.get(position).getType() == 7) {
            return 0;
        } else if (dataList.get(position).getType() == 8) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Keeps the caller's list, so addDataList later appends into that same object.
     */
    public void setDataList(List<QDCloud> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use; all rows are rebound after the append.
     */
    public void addDataList(List<QDCloud> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);

        notifyDataSetChanged();
    }

    private static class TitleHolder extends RecyclerView.ViewHolder {

        public TextView tvName;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Finds the item_cloud widgets; binding in this adapter sets only the icon, name, info text
     * and button visibility.
     */
    private static class CloudHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public ImageView ivLine;
        public ImageView ivMore;
        public TextView tvName;
        public TextView tvInfo;
        public LinearLayout llContentLayout;
        public ProgressBar progressBar;

        public CloudHolder(@NonNull View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            ivLine = view.findViewById(R.id.iv_line);
            ivMore = view.findViewById(R.id.iv_more);
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            llContentLayout = view.findViewById(R.id.ll_content);
            progressBar = view.findViewById(R.id.pb_item_progress);
        }
    }

    /**
     * Holds the picture, the overlay view and the count label of one picture tile.
     */
    private static class PicHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public View viewTop;
        public TextView tvCount;

        public PicHolder(@NonNull View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            viewTop = view.findViewById(R.id.view_top);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
