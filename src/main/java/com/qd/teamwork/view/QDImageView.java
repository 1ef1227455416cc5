/*
 * Clamps the parent's offered width to 45–120dp and its height to 45–150dp, each side on its own,
 * so the aspect ratio is not kept. The image setters also force a redraw after the new content is
 * set.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.round.RoundedImageView;

/**
 *
 * 图像设置
 */
public class QDImageView extends RoundedImageView {
    public QDImageView(Context context) {
        super(context);
    }

    public QDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QDImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	
		// These are taken from the parent's specs, so the size of the bitmap plays no part in the
		// result.
		int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int minDimensionLength = QDUtils.dp2px(getContext(), 45);
        int maxWidthDimensionLength = QDUtils.dp2px(getContext(), 120);
        int maxHeightDimensionLength = QDUtils.dp2px(getContext(), 150);

        // Example at 2px per dp: a 400px width is capped at 240px, and a 60px width is raised to
        // 90px.
        if (width < minDimensionLength)
        	width = minDimensionLength;
        else if (width > maxWidthDimensionLength)
        	width = maxWidthDimensionLength;
        
        if (height < minDimensionLength)
        	height = minDimensionLength;
        else if (height > maxHeightDimensionLength)
        	height = maxHeightDimensionLength;
        
        // This replaces the size that the RoundedImageView measurement recorded.
        setMeasuredDimension(width, height);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Forces a redraw so the new image is drawn right away.
        this.invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.invalidate();
    }
}
