/*
 * Stand-in for RoundCornerProgressBar 2.1 (com.akexorcist.roundcornerprogressbar
 * .RoundCornerProgressBar), which the registry does not serve: a rounded bar filled to the
 * progress, out of 100.
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {

    private static final float MAX = 100f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        // Here attrs only reach View; the library reads progress, max, radius and colours from
        // them, which this stub fixes.
        super(context, attrs);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mRect.right = getWidth() * mProgress / MAX;
        mPaint.setColor(0xFF2E9FF9);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
