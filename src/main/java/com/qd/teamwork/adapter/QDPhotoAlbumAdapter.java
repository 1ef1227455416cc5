/*
 * Lists photo albums, each with its cover, name and photo count, and marks one album as chosen.
 * The chosen album is tracked by position in index, and setIndex redraws the list so the mark
 * moves. The list given to the constructor is required, as getCount and getItem read it without a
 * null check.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.AlbumItem;

import java.util.List;

public class QDPhotoAlbumAdapter extends BaseAdapter {

    private Context context;
    private List<AlbumItem> dataList;
    /**
     * Position of the marked album. It starts at 0, so the first album is marked until setIndex is
     * called.
     */
    private int index;

    public QDPhotoAlbumAdapter(Context context, List<AlbumItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Changes the marked album and refreshes every row, so the old mark is hidden and the new one
     * shown.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public AlbumItem getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_album, null);
            holder = new Holder();
            holder.ivIcon = convertView.findViewById(R.id.iv_icon);
            holder.ivSelected = convertView.findViewById(R.id.iv_selected);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvCount = convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        AlbumItem albumItem = dataList.get(position);
        // The cover is loaded on every bind with a cross-fade.
        Glide.with(context).load(albumItem.getCoverImageUri()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivIcon);
        holder.tvName.setText(albumItem.getName());
        // The count shown is the size of the album's photo list.
        holder.tvCount.setText(String.valueOf(albumItem.getPhotoList().size()));
        // The mark is set or cleared on every bind, because a recycled row may carry it from
        // another album.
        if (index == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Row views found once per inflated row and kept in the row's tag.
     */
    public class Holder {
        ImageView ivIcon;
        ImageView ivSelected;
        TextView tvName, tvCount;
    }

}
