/*
 * Binds full-screen image previews, one per path or URL in dataList, using a zoomable PhotoView.
 * When a user is set, each image loads with a default icon built from that user's id and name as
 * its error image. Otherwise, paths ending in "gif" load as animated GIFs, and others load as
 * plain images with a colorLine placeholder and error. Taps, long presses and zoom changes are
 * forwarded to the listener.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.eldanix.base.bean.QDUser;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDBitmapUtils;

import java.util.List;
import java.util.Locale;

public class QDPreviewImgAdapter extends RecyclerView.Adapter<QDPreviewImgAdapter.Holder> {

    private Context context;
    /**
     * List given to the constructor; getItemCount reads its size without a null check, so it must
     * not be null.
     */
    private List<String> dataList;
    /**
     * Called without a null check in every handler below, so one must be passed to the
     * constructor.
     */
    private OnPhotoClickListener listener;
    private QDUser user;

    public QDPreviewImgAdapter(Context context, List<String> dataList, OnPhotoClickListener l) {
        this.context = context;
        this.dataList = dataList;
        this.listener = l;
    }

    /**
     * Set the user before items are bound; binding reads this field to pick the load path.
     */
    public void setUser(QDUser user) {
        this.user = user;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_preview_photo, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String img = dataList.get(position);
        // Holders are recycled, so each bind shows the PhotoView, hides the other two views and
        // resets zoom to 1.0, clearing state left by another item.
        holder.ivImg.setVisibility(View.VISIBLE);
        holder.ivLongImg.setVisibility(View.GONE);
        holder.ivPlay.setVisibility(View.GONE);
        holder.ivImg.setScale(1.0f);
        if (user != null) {
            Glide.with(context)
                    .load(img)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(new BitmapDrawable(context.getResources(), QDBitmapUtils.createDefaultIcon(context, user.getId(), user.getName())))
                    .into(holder.ivImg);
        } else {
            // GIF detection uses only the lowercased suffix, so "A.GIF" also loads with asGif.
            if (img.toLowerCase(Locale.ROOT).endsWith("gif")) {
                Glide.with(context)
                        .asGif()
                        .load(img)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.color.colorLine)
                        .error(R.color.colorLine)
                        .into(holder.ivImg);
            } else {
                Glide.with(context)
                        .load(img)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.color.colorLine)
                        .error(R.color.colorLine)
                        .into(holder.ivImg);
            }
        }

        holder.ivImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.onClick();
            }
        });
        holder.ivImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false, so the long press is not consumed and further long-click handling
                // still runs.
                listener.onLongClick(img);
                return false;
            }
        });
        // Every zoom change on the PhotoView is forwarded to the listener without the scale
        // values.
        holder.ivImg.setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                listener.onPhotoScaleChange();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        public PhotoView ivImg;
        public ImageView ivPlay;
        public SubsamplingScaleImageView ivLongImg;

        public Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivLongImg = itemView.findViewById(R.id.iv_long_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }

    }

    /**
     * onLongClick receives the path or URL of the pressed image.
     */
    public interface OnPhotoClickListener {
        void onClick();

        void onLongClick(String imgPath);

        void onPhotoScaleChange();
    }

}
