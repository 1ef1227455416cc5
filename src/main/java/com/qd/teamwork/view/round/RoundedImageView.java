/*
 * Rounds the drawn image by clipping the canvas to a rounded rectangle the size of the view before
 * the image view draws, then strokes a border on top. Each setter stores its value and calls
 * invalidate, so the next onDraw reads it. Radius and border width start at 0, which draws a plain
 * image.
 */
package com.qd.teamwork.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn with rounded corners (radius in px, 0 = square) and an optional border.
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    private int borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        // Stroke style makes drawRoundRect outline the shape instead of filling it over the image.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // The clip must come before super.onDraw so the image's corners are cut, and it also
            // bounds the border drawn later.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so the rect is inset by half the width to keep it
            // inside the view: width 4 on a view 100 wide gives left 2 and right 98.
            rect.set(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f, getHeight() - borderWidth / 2f);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
