/*
 * Lists collected items, each with a title, a date and an image, grouped under sticky month
 * headers, with an optional checkbox column for picking several items. Rows come from the
 * AnimalsAdapter base through getItem and are cast to MyCollectionResp.RowsBean. The header id is
 * the millisecond time of the item's year-month, so consecutive rows from one month share a
 * header. Checked rows are recorded in mSelMap as position to id, and getSelIds joins them for the
 * caller. setAllopen only flips the column flag, so rows change only when they are next bound.
 */
package com.solsarix.szfjzxy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.MyCollectionResp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.adapter.base.AnimalsAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyCollectionAdapter extends AnimalsAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Read at once by the constructor for the screen width; binding skips the image load once it
     * has been cleared.
     */
    private WeakReference<Context> mWeakView;
    private OnAdapterItemClickListener mClickListener;
    /**
     * Measured once at construction from the default display, then applied to every row's content
     * on bind.
     */
    private int mScreenWidth;
    /**
     * Keys are adapter positions and values are item ids. Nothing re-keys the entries when items
     * move, so after the list changes an entry can name a different row until clearSelMap resets
     * it.
     */
    private Map<Integer, String> mSelMap = new HashMap<>();
    private boolean allopen=false;

    public MyCollectionAdapter(Context view) {
        mWeakView = new WeakReference<Context>(view);
        mScreenWidth = getScreenWidth();
    }

    public Map<Integer, String> getSelMap() {
        return mSelMap;
    }

    public void clearSelMap() {
        mSelMap.clear();
    }

    /**
     * Joins the ids with commas in HashMap iteration order, not in the order they were picked; an
     * empty selection returns "".
     */
    public String getSelIds() {
        StringBuffer sb = new StringBuffer();
        for (Integer key : mSelMap.keySet()
                ) {
            String value = mSelMap.get(key);
            LogUtil.d("key:" + key + " vlaue:" + value);
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(value);
            } else {
                sb.append(",");
                sb.append(value);
            }
        }
        return sb.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_mycollection_item, parent, false);
        return new ItemViewHolder(view) {
        };
    }

    /**
     * Flips the flag only; rows already on screen keep their old checkbox column until they are
     * rebound.
     */
    public void setAllopen(){
        this.allopen=!this.allopen;
    }

    public boolean getAllopen(){
       return allopen;
    }

    private int getScreenWidth() {
        // The Context must still be present; this is only reached from the constructor, while the
        // caller holds it.
        WindowManager wm = (WindowManager) mWeakView.get().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        final MyCollectionResp.RowsBean data = (MyCollectionResp.RowsBean) getItem(position);
        itemViewHolder.mycollect_titleTv.setText(
                DataHelp.getHtmlValue(data.getNwsTitle()));
        // Keeps the first ten characters, the yyyy-MM-dd part, so createDate must be at least that
        // long or substring throws.
        itemViewHolder.mycollect_timeTv.setText(data.getCreateDate().substring(0, 10));
        try {
            // If loading the image throws, the stack trace is printed and the rest of the row
            // still binds.
            if (mWeakView.get()!=null){
                Glide.with(mWeakView.get()).load(data.getNwsImgurl()).
                        into(itemViewHolder.mycollect_iv);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind because recycled holders carry the layout params of whichever row used
        // them before.
        itemViewHolder.layout_content.getLayoutParams().width = mScreenWidth;
        if (allopen){
            itemViewHolder.rl_left.setVisibility(View.VISIBLE);
        }else {
            itemViewHolder.rl_left.setVisibility(View.GONE);
        }

        // The lambda captures the position at bind time, so a click reports that position until
        // the row is rebound.
        itemViewHolder.parentView.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(position);
            }
        });

        // Selection is restored from the map because holders are recycled across positions.
        if (mSelMap.get(position) != null) {
            itemViewHolder.checkBox.setChecked(true);
        } else {
            itemViewHolder.checkBox.setChecked(false);
        }
        itemViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only user taps change the selection. setChecked during binding runs the listener
                // left from the holder's previous row. isPressed is false then, so neither row's
                // entry is touched.
                if (compoundButton.isPressed()) {
                    if (isChecked) {
                        mSelMap.put(position, data.getId());
                    } else {
                        mSelMap.remove(position);
                    }
                }

            }
        });

    }


    @Override
    public long getHeaderId(int position) {
        MyCollectionResp.RowsBean data = (MyCollectionResp.RowsBean) getItem(position);
        // Items from the same month parse to the same start-of-month time, so they get equal ids
        // and share one header.
        return dateToTimes(data.getCreateDate().substring(0, 7));
    }

    /**
     * Parses in the default time zone to the first instant of that month. If parsing fails, the
     * trace is printed, date stays null and getTime throws NullPointerException.
     */
    public static long dateToTimes(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = date.getTime();
        return Long.valueOf(timestamp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_mycollection_header, parent, false);

        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCollectionResp.RowsBean data = (MyCollectionResp.RowsBean) getItem(position);
        TextView textView = (TextView) holder.itemView;
        // Uses the same seven-character yyyy-MM prefix that getHeaderId parses, so the label
        // matches the grouping.
        textView.setText(data.getCreateDate().substring(0, 7));
    }

    public void setOnItemClickListener(OnAdapterItemClickListener listener) {
        mClickListener = listener;
    }


    /**
     * Looks up the row's child views once, so binding does not repeat findViewById.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private View parentView;
        RelativeLayout layout_content;
        RelativeLayout rl_left;
        CheckBox checkBox;
        ImageView mycollect_iv;
        TextView mycollect_titleTv;
        TextView mycollect_timeTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            layout_content = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            rl_left = (RelativeLayout) itemView.findViewById(R.id.rl_left);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            mycollect_iv = (ImageView) itemView.findViewById(R.id.mycollect_iv);
            mycollect_titleTv = (TextView) itemView.findViewById(R.id.mycollect_titleTv);
            mycollect_timeTv = (TextView) itemView.findViewById(R.id.mycollect_timeTv);
        }
    }
}
