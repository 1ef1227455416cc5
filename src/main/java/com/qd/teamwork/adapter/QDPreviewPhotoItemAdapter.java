/*
 * Renders the thumbnail strip of chosen photos beneath the preview. Its rows come straight from
 * the shared static list QDPhotoUtils.selected rather than from a list of its own. Each row loads
 * the thumbnail with Glide, shows a GIF tag when the path ends in "gif", and shows a highlight
 * only on the row matching the stored index. Taps report the row position through
 * OnPreviewPhotoClickListener, and the caller is expected to call setIndex to move the highlight.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.view.PressRoundImageView;

import java.util.Locale;

/*
 *预览图片时底下的已选图片的adapter
 */
public class QDPreviewPhotoItemAdapter extends RecyclerView.Adapter<QDPreviewPhotoItemAdapter.Holder> {
    private Context context;
    /**
     * Position of the highlighted thumbnail. It starts at -1, which matches no row, so nothing is
     * highlighted until setIndex is called.
     */
    private int index;
    private OnPreviewPhotoClickListener listener;

    public QDPreviewPhotoItemAdapter(Context context, OnPreviewPhotoClickListener listener) {
        this.context = context;
        this.index = -1;
        this.listener = listener;
    }

    /**
     * Redraws every row, since both the old and the new highlighted rows need rebinding.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_preview_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Count and rows both read the shared selected list, so a change to it elsewhere shows
        // here only after a notify call.
        Photo photo = QDPhotoUtils.selected.get(position);
        if (index == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        if (photo.getPath().toLowerCase(Locale.ROOT).endsWith("gif")) {
            holder.tvGif.setVisibility(View.VISIBLE);
        } else {
            holder.tvGif.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(photo.getUri())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivImg);
        // The position is captured at bind time and passed to the listener as is.
        holder.ivImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.onPreviewClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return QDPhotoUtils.selected.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public PressRoundImageView ivImg, ivSelected;
        public TextView tvGif;

        public Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            tvGif = itemView.findViewById(R.id.tv_gif);
        }
    }

    public interface OnPreviewPhotoClickListener {
        void onPreviewClick(int position);
    }
}
