/*
 * Caches the image and title views of one banner item. Both are looked up by id once, when the
 * holder is created, so the item layout must contain both ids.
 */
package com.solsarix.szfjzxy.ui.adapter.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView title;


    public ImageTitleHolder(View view){
        super(view);
        this.imageView = view.findViewById(R.id.image);
        this.title = view.findViewById(R.id.bannerTitle);
    }

}
