// Stand-in for com.github.chrisbanes.photoview.PhotoView of PhotoView (not served): an ImageView
// that fits its picture, zooms it by pinch or double tap (between the minimum scale and 3x),
// pans it when zoomed, and reports taps as clicks and long presses as long clicks.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAXIMUM_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** Fits the drawable into the view; the zoom and pan go on top of it. */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float minimumScale = 1f;
    private GestureDetector gestures;
    private ScaleGestureDetector scaleGestures;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private OnScaleChangedListener scaleChangedListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans only by the drag itself: nothing handles a fling, unlike PhotoView, which
                // keeps the picture moving after a fast swipe.
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        gestures.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e)) {
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) {
                    return doubleTapListener.onDoubleTap(e);
                }
                // Double tap only toggles between 2x and the minimum scale, and the jump is
                // immediate; PhotoView cycles through its medium scale (1.75 by default), its
                // maximum scale and its minimum scale, and animates each step.
                float target = getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : minimumScale;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setMinimumScale(float minimumScale) {
        // No check is made against the other zoom levels, unlike PhotoView, which throws when the
        // minimum is not below the medium scale.
        this.minimumScale = minimumScale;
    }

    /** Sets the zoom (1 = fitted) around the view's centre. */
    public void setScale(float scale) {
        zoomMatrix.reset();
        // The scale is neither checked nor clamped here, unlike PhotoView, which throws when it
        // lies outside its minimum and maximum scales.
        zoomMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        apply();
    }

    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Replaces the built-in double tap zoom; single taps go to it before they count as clicks. */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangedListener = listener;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(minimumScale, Math.min(MAXIMUM_SCALE, scale * factor));
        factor = target / scale;
        if (factor == 1f) {
            return;
        }
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        apply();
        if (scaleChangedListener != null) {
            scaleChangedListener.onScaleChange(factor, focusX, focusY);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((event.getPointerCount() > 1 || getScale() > 1f) && getParent() != null) {
            // Zoomed or pinching: keep a surrounding pager from taking the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            return; // called by ImageView's constructor, before this view's fields are set
        }
        zoomMatrix.reset();
        fit();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        zoomMatrix.reset();
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            fit();
        }
        return changed;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the zoomed picture over the view (centred where smaller) and shows it. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(shown);
            zoomMatrix.postTranslate(correction(shown.left, shown.right, getWidth()),
                    correction(shown.top, shown.bottom, getHeight()));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
