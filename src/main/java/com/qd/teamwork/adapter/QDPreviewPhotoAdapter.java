/*
 * Binds the items of a full-screen media preview list, choosing per item between a zoomable
 * Glide-loaded PhotoView and a tiled SubsamplingScaleImageView. Videos show a thumbnail and a play
 * button, GIFs are loaded as animations, and still images are routed by their height-to-width
 * ratio. Each bind first hides all three views and resets the zoom, then shows only the one that
 * fits the item, so recycled holders carry nothing over. Taps and zoom changes on either image
 * view are passed to one OnPhotoClickListener supplied at construction. The play button hands the
 * item's uri and type to QDUtils.toPlayVideo.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;
import java.util.Locale;

/*
 *预览图片的adapter
 */
public class QDPreviewPhotoAdapter extends RecyclerView.Adapter<QDPreviewPhotoAdapter.Holder> {
    private Context context;
    private List<Photo> dataList;
    private OnPhotoClickListener listener;

    public QDPreviewPhotoAdapter(Context context, List<Photo> dataList, OnPhotoClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_preview_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Photo photo = dataList.get(position);
        double height = photo.getHeight();
        double width = photo.getWidth();
        // The ratio uses double division, so a zero width does not throw: it gives Infinity (which
        // counts as a long image below) or NaN when the height is also zero (which counts as a
        // normal image).
        double rate = height / width;
        final String type = photo.getType();
        // Holders are recycled, so every view is hidden first and only the one suited to this item
        // is shown again. setScale(1) clears any zoom left over from the previous item.
        holder.ivImg.setVisibility(View.GONE);
        holder.ivLongImg.setVisibility(View.GONE);
        holder.ivPlay.setVisibility(View.GONE);
        holder.ivImg.setScale(1);
        // Any type string containing "video" takes this branch, so video items never reach the GIF
        // or ratio checks.
        if (type.contains("video")) {
            holder.ivImg.setVisibility(View.VISIBLE);
            holder.ivPlay.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(photo.getUri())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivImg);
        } else {
            // GIF detection uses the file path's ending, compared case-insensitively, not the type
            // string.
            if (photo.getPath().toLowerCase(Locale.ROOT).endsWith("gif")) {
                holder.ivImg.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asGif()
                        .load(photo.getUri())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.ivImg);
            } else {
                // Items taller than 2.3 times their width go to the subsampling view, which loads
                // from the path rather than the uri. For example, 1080x3000 gives about 2.78 and
                // uses the long-image view, while 1080x1920 gives about 1.78 and uses PhotoView.
                if (rate > 2.3) {
                    holder.ivLongImg.setVisibility(View.VISIBLE);
                    holder.ivLongImg.setImage(ImageSource.uri(photo.getPath()));
                } else {
                    holder.ivImg.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(photo.getUri())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.ivImg);
                }
            }
        }
        // Listeners are set on both image views on every bind, whichever is visible, replacing the
        // ones from the holder's previous item.
        holder.ivLongImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                listener.onClick();
            }
        });
        holder.ivImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.onClick();
            }
        });
        // Only scale changes are forwarded. Center moves are ignored.
        holder.ivLongImg.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                listener.onPhotoScaleChange();
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {

            }
        });
        holder.ivImg.setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                listener.onPhotoScaleChange();
            }
        });
        // The click handler captures this bind's photo and type, so a recycled holder plays
        // whatever it was last bound to.
        holder.ivPlay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                QDUtils.toPlayVideo(view, photo.getUri(), type);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public PhotoView ivImg;
        public SubsamplingScaleImageView ivLongImg;
        public ImageView ivPlay;

        public Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivLongImg = itemView.findViewById(R.id.iv_long_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * onClick fires on a tap of either image view, and onPhotoScaleChange fires on a zoom change
     * in either one.
     */
    public interface OnPhotoClickListener {
        void onClick();

        void onPhotoScaleChange();
    }
}
