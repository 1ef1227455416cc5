/*
 * Binds ImageBean items to list cells. An item flagged as a button shows a fixed add-image icon
 * and hides its delete icon. Any other item loads its image URL with 5 dp rounded corners and
 * shows the delete icon. Taps on the delete icon are routed to the adapter's child-click listener.
 */
package com.solsarix.szfjzxy.ui.adapter.update;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.tool.transformations.RoundedCornersTransformation;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;

import java.util.List;

/**
 * 图片更新RecyclerView适配器
 */
public class ImageUpdateRvAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageUpdateRvAdapter(List<ImageBean> imageBeanList) {
        super(R.layout.image_update_item, imageBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        final ImageView imageView = helper.getView(R.id.image_update_item_iv);
        final ImageView mImageUpdateItemIv = helper.getView(R.id.image_update_item_del_iv);
        // This is registered on every cell, including the button cell, whose delete icon is
        // hidden.
        helper.addOnClickListener(R.id.image_update_item_del_iv);
        // Visibility is set in both branches because a recycled cell may still carry the previous
        // item's state.
        if (item.isBtn()) {
            imageView.setImageResource(R.drawable.add_image_icon);
            mImageUpdateItemIv.setVisibility(View.GONE);
        } else {
            mImageUpdateItemIv.setVisibility(View.VISIBLE);
            GlideAppUtils.loadImageThree(mContext, item.getImageUrl(), imageView, new RoundedCornersTransformation(UiUtil.dip2px(mContext, 5.0F), 0, RoundedCornersTransformation.CornerType.ALL));
        }
    }
}
