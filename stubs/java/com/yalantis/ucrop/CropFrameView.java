// Part of the uCrop stand-in (not served): shows the picture fitted into the view with a crop
// frame over it. Dragging inside the frame moves it; dragging near a corner resizes it, freely or
// keeping its shape.
package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

class CropFrameView extends View {
    private final Bitmap bitmap;
    private final boolean freeStyle;
    private final Matrix fit = new Matrix();
    /** The picture and the frame, in view coordinates. */
    private final RectF picture = new RectF();
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final float grab;
    private final float minSize;
    private int dragging; // 0 none, 1 move, 2..5 corners: top-left, top-right, bottom-right, bottom-left
    private float lastX;
    private float lastY;

    CropFrameView(Context context, Bitmap bitmap, boolean freeStyle) {
        super(context);
        this.bitmap = bitmap;
        this.freeStyle = freeStyle;
        float density = context.getResources().getDisplayMetrics().density;
        grab = 24 * density;
        minSize = 48 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        dimPaint.setColor(0x99000000);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        picture.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        fit.setRectToRect(new RectF(picture), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        fit.mapRect(picture);
        frame.set(picture);
        frame.inset(picture.width() / 10, picture.height() / 10);
    }

    /** The frame in the bitmap's pixels. */
    Rect cropRect() {
        Matrix back = new Matrix();
        fit.invert(back);
        RectF crop = new RectF(frame);
        back.mapRect(crop);
        Rect rect = new Rect();
        crop.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, fit, null);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(picture, Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = near(x, frame.left) && near(y, frame.top) ? 2
                        : near(x, frame.right) && near(y, frame.top) ? 3
                        : near(x, frame.right) && near(y, frame.bottom) ? 4
                        : near(x, frame.left) && near(y, frame.bottom) ? 5
                        : frame.contains(x, y) ? 1 : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    float dx = Math.max(picture.left - frame.left, Math.min(picture.right - frame.right, x - lastX));
                    float dy = Math.max(picture.top - frame.top, Math.min(picture.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (dragging > 1) {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                dragging = 0;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private boolean near(float a, float b) {
        return Math.abs(a - b) < grab;
    }

    private void resize(float x, float y) {
        x = Math.max(picture.left, Math.min(picture.right, x));
        y = Math.max(picture.top, Math.min(picture.bottom, y));
        RectF next = new RectF(frame);
        if (dragging == 2 || dragging == 5) next.left = Math.min(x, frame.right - minSize);
        if (dragging == 3 || dragging == 4) next.right = Math.max(x, frame.left + minSize);
        if (dragging == 2 || dragging == 3) next.top = Math.min(y, frame.bottom - minSize);
        if (dragging == 4 || dragging == 5) next.bottom = Math.max(y, frame.top + minSize);
        if (!freeStyle) {
            // Keep the shape: the height follows the width, from the fixed side.
            float height = next.width() * frame.height() / frame.width();
            if (dragging == 2 || dragging == 3) next.top = next.bottom - height;
            else next.bottom = next.top + height;
            if (next.top < picture.top || next.bottom > picture.bottom) {
                return;
            }
        }
        frame.set(next);
    }
}
