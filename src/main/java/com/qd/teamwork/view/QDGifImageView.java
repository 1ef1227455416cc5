/*
 * Sizes a GIF view by taking the width and height offered by the parent and scaling both by one
 * factor, so the longer side falls between 45dp and 180dp and the aspect ratio is kept. Sizes
 * already inside that range pass through unchanged.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qd.teamwork.utils.QDUtils;

import pl.droidsonroids.gif.GifImageView;

public class QDGifImageView extends GifImageView {
    public QDGifImageView(Context context) {
        super(context);
    }

    public QDGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QDGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the sizes from the parent's specs, not the size that super.onMeasure worked
        // out from the content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int minDimensionLength = QDUtils.dp2px(getContext(), 45);
        int maxDimensionLength = QDUtils.dp2px(getContext(), 180);

        /**
         * 最大尺寸压缩为 180 *180  最小为 45*45
         */
        if (width >= height) {
            // Example at 1px per dp: 360x240 gives a factor of 180/360 = 0.5, so the result is
            // 180x120.
            if (width >= maxDimensionLength) {
                // 给的最大尺寸大于 180*180
                height = (int) (height * ((float) maxDimensionLength / width));
                width = maxDimensionLength;
            } else if (width <= minDimensionLength) {
                // 给的最小尺寸小于 45*45
                height = (int) (height * ((float) minDimensionLength / width));
                width = minDimensionLength;
            }
        } else {
            if (height >= maxDimensionLength) {
                // 给的最大尺寸大于 180*180
                width = (int) (width * ((float) maxDimensionLength / height));
                height = maxDimensionLength;
            } else if (height <= minDimensionLength) {
                // 给的最小尺寸小于 45*45
                width = (int) (width * ((float) minDimensionLength / height));
                height = minDimensionLength;
            }
        }

        // This replaces whatever size super.onMeasure recorded.
        setMeasuredDimension(width, height);
    }
}
