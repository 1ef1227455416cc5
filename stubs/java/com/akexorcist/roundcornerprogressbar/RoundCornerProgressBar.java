/*
 * Stand-in for RoundCornerProgressBar (com.akexorcist:round-corner-progress-bar), which the
 * registry doesn't serve: a horizontal bar with round ends, filled to the progress (0..100) in the
 * theme's accent colour over a light grey track. Only what the app calls: the view and
 * setProgress(float).
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        progressPaint.setColor(Color.rgb(0x01, 0x52, 0x93));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, trackPaint);
        canvas.drawRoundRect(new RectF(0, 0, getWidth() * progress / 100f, getHeight()), r, r, progressPaint);
    }
}
