/*
 * Clips everything the image draws to a rounded rectangle covering the whole view, with a fixed
 * corner radius of 5dp converted to pixels once, at construction.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners.
 */
public class XCRoundRectImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final float mRadius;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows the view's current size; resetting first
        // keeps older rectangles from piling up in it.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        // Saving before the clip and restoring after the image is drawn keeps the clip from
        // affecting later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
