/*
 * Binds each image path or URL string to one row's ImageView through Glide.
 */
package com.solsarix.szfjzxy.ui.adapter.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;

import java.util.List;

/**
 * Desc: 图片展示界面顶部条目
 */
public class BasePhotoDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BasePhotoDetailAdapter(List<String> data) {
        super(R.layout.recycler_item_base_photo_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mImageIv = helper.getView(R.id.image_update_item_iv);
        try {
            // Loads as a bitmap with a thumbnail at 0.3 of full size shown first. Memory caching
            // stays on, the fade is skipped, and only the decoded resource is cached on disk.
            Glide.with(mContext).asBitmap().load(item).thumbnail(0.3f).apply(new RequestOptions()
                    .skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mImageIv);
        } catch (Exception e) {
            // Any exception thrown while starting the load is printed, and the row keeps whatever
            // image it already had.
            e.printStackTrace();
        }
    }
}
