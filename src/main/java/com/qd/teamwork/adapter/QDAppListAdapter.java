/*
 * Drives a RecyclerView of grouped apps whose rows are typed by QDSelfApp.getType(): titles,
 * spacers and app rows, where type 4 marks apps in the user's custom selection. In custom mode
 * each app row shows an operation icon that adds it to or removes it from customIdList and reports
 * the change to the listener. Type-4 rows can also be dragged among themselves, and every move
 * rebuilds customIdList from the new order. Outside custom mode, tapping an app opens its URL
 * instead.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.eldanix.base.model.QDSelfApp;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.Collections;
import java.util.List;

public class QDAppListAdapter extends RecyclerView.Adapter<AbstractDraggableItemViewHolder> implements DraggableItemAdapter<AbstractDraggableItemViewHolder> {
    private Context context;
    private List<QDSelfApp> dataList;
    /**
     * The list passed to the constructor is kept and returned by getCustomIdList, so the caller
     * sees every add, remove and reorder made here.
     */
    private List<String> customIdList;
    private OnCustomStateChangeListener listener;
    private boolean isCustom;

    public QDAppListAdapter(Context context,List<String> myAppIdList, OnCustomStateChangeListener listener,boolean isCustom) {
        this.context = context;
        this.listener = listener;
        this.customIdList = myAppIdList;
        this.setHasStableIds(true);
        this.isCustom = isCustom;
    }

    public void setDataList(List<QDSelfApp> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<String> getCustomIdList() {
        return customIdList;
    }

    @Override
    public AbstractDraggableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a title, 3 an empty-state layout, 0 and 4 an app row; any other type
        // becomes a plain 10dp bar in the activity background color.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list_title, parent, false);
            return new TitleHolder(view);
        }else if(viewType == 3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list_empty, parent, false);
            return new SpaceHolder(view);
        }else if(viewType == 0 || viewType == 4){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list, parent, false);
            return new AppHolder(view);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QDUtils.dp2px(parent.getContext(), 10));
        View view = new View(context);
        view.setLayoutParams(params);
        view.setBackgroundColor(context.getResources().getColor(R.color.colorActivityBackground));
        return new SpaceHolder(view);
    }

    @Override
    public void onBindViewHolder(AbstractDraggableItemViewHolder holder, final int position) {

        final QDSelfApp data = dataList.get(position);

        // Title rows show the group name with the entry's name as subtitle; types other than 0, 1
        // and 4 have nothing to bind.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1){
            TitleHolder h = (TitleHolder) holder;
            h.tvName.setText(data.getGroupName());
            h.tvSubName.setText(data.getName());
            return;
        }
        if (itemViewType != 0 && itemViewType != 4){
            return;
        }

        AppHolder h = (AppHolder) holder;
        GlideEngine.getInstance().loadWithUrl(context,data.getIcon(),h.ivIcon);
        h.tvName.setText(data.getName());

        // In custom mode type-4 rows show the delete icon, and other app rows show added or add
        // depending on whether their code is already in customIdList.
        if (isCustom){
            h.ivOperation.setVisibility(View.VISIBLE);
            if (getItemViewType(position) == 4){
                h.ivOperation.setImageResource(R.mipmap.ic_app_del);
            }else{
                if (customIdList.contains(data.getCode())){
                    h.ivOperation.setImageResource(R.mipmap.ic_app_added);
                }else{
                    h.ivOperation.setImageResource(R.mipmap.ic_app_add);
                }
            }
        }else {
            h.ivOperation.setVisibility(View.GONE);
        }

        if (!isCustom){
            h.view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    QDUtils.toWebActivity(context,data.getUrl());
                }
            });
        }

        h.ivOperation.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener a tap changes nothing. A removal reports state 1; an addition
                // reports state 0, is refused with a toast once eight codes are held, and is
                // skipped for a code already present.
                if (listener != null){
                    String code = data.getCode();
                    if (getItemViewType(position) == 4){
                        customIdList.remove(code);
                        listener.onCustomChange(code,1);
                    }else {
                        if (customIdList.size() >= 8){
                            QDUtil.showToast(context, R.string.over_max_app_size);
                        }else {
                            if (!customIdList.contains(data.getCode())) {
                                customIdList.add(data.getCode());
                                listener.onCustomChange(code,0);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The type comes straight from the data entry, so one list carries titles, spacers and app
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public boolean onCheckCanStartDrag(AbstractDraggableItemViewHolder holder, int position, int x, int y) {
        // Only type-4 rows start a drag, and onCheckCanDrop allows drops only onto other type-4
        // rows.
        return getItemViewType(position) == 4;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(AbstractDraggableItemViewHolder holder, int position) {
        return null;
    }

    /**
     * The entries at the two positions are exchanged, e.g. moving 2 to 5 swaps just those two;
     * customIdList is then rebuilt from every type-4 entry in list order, so its order follows the
     * list.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        Collections.swap(dataList, toPosition, fromPosition);
        customIdList.clear();
        for (QDSelfApp app:dataList) {
            if (app.getType() == 4){
                customIdList.add(app.getCode());
            }
        }
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        return getItemViewType(fromPosition) == 4 && getItemViewType(toPosition) == 4;
    }

    /**
     * Rebinds every row when a drag begins.
     */
    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Rebinds the rows spanned by the drag; from 5 to 2 refreshes 4 rows starting at 2.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition),
                Math.abs(fromPosition - toPosition) + 1);
    }

    /**
     * state is 0 when a code is added and 1 when it is removed.
     */
    public interface OnCustomStateChangeListener {
        void onCustomChange(String code,int state);
    }

    public class SpaceHolder extends AbstractDraggableItemViewHolder{
        public SpaceHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Also keeps the row root, which takes the open-URL click outside custom mode.
     */
    public class AppHolder extends AbstractDraggableItemViewHolder{
        private View view;
        private ImageView ivIcon;
        private ImageView ivOperation;
        private TextView tvName;

        public AppHolder(View view) {
            super(view);
            this.view = view;
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ivOperation = (ImageView) view.findViewById(R.id.iv_operation);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public class TitleHolder extends AbstractDraggableItemViewHolder{
        private TextView tvName;
        private TextView tvSubName;

        public TitleHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSubName = (TextView) view.findViewById(R.id.tv_subname);
        }
    }
}
