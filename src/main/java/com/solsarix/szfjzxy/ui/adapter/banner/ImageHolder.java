/*
 * Holds one banner page whose entire item view is itself an ImageView, which the constructor casts
 * and keeps in imageView.
 */
package com.solsarix.szfjzxy.ui.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(View view){
        super(view);
        this.imageView = (ImageView) view;
    }
}
