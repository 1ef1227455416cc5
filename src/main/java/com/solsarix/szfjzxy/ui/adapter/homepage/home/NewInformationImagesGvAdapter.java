/*
 * Feeds an AbsListView grid with one ImageView per address. Each cell is loaded through
 * GlideAppUtils. A null address list counts as zero cells.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;

import java.util.List;

/**
 * The pictures of a news item in a grid, one square cell per picture address.
 */
public class NewInformationImagesGvAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> urls;

    public NewInformationImagesGvAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // With a null list the count is zero, so the grid asks for no position and the other
        // methods do not touch urls.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, since this adapter creates only ImageViews. Only a
        // newly created one needs the crop mode and the size set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // This is 80 dp in pixels: at density 2.0 the cell is 160 px tall, and the width fills
            // the column.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        // The image loads on every bind, recycled or not, so the cell shows this position's
        // picture rather than the one it showed before.
        GlideAppUtils.loadImageThree(context, urls.get(position), imageView);
        return imageView;
    }
}
