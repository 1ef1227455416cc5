/*
 * Stand-in for WheelView 4.1 (com.contrarywind.view.WheelView), which the registry does not
 * serve. A vertical wheel of items from a WheelAdapter: the middle row is the chosen one, drawn in
 * the centre colour between two divider lines; dragging turns the wheel and it settles on the
 * nearest row, tapping a row above or below turns to it. A cyclic wheel wraps around. The label
 * follows the middle row, or every row when it is not a centre label.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {

    /** Told the row a wheel has settled on. */
    public interface OnItemSelectedListener {
        /**
         * The library declares this listener as com.contrarywind.listener.OnItemSelectedListener,
         * a top-level interface, not one nested in WheelView.
         */
        void onItemSelected(int index);
    }

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mItemsVisible = 7;
    private String mLabel;
    private boolean mCenterLabel = true;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mDividerColor = 0xFFD5D5D5;
    private float mLineSpacingMultiplier = 1.6f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelectedItem;
    private float mScrollOffset;
    private float mLastY;
    private float mDownY;
    private ValueAnimator mSettle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        int count = getItemsCount();
        if (mSelectedItem >= count) {
            mSelectedItem = Math.max(0, count - 1);
        }
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        mItemsVisible = visibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    public void setTextSize(float sizeSp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mSelectedItem;
    }

    public void setCurrentItem(int currentItem) {
        if (mSettle != null) {
            mSettle.cancel();
        }
        int count = getItemsCount();
        // The index is clamped into the item range here, while the library's setCurrentItem stores
        // the given index as it is.
        mSelectedItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        mScrollOffset = 0;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * mLineSpacingMultiplier;
    }

    /**
     * Integers are zero-padded to two digits, which matches the library's output. Items
     * implementing the library's IPickerViewData are not asked for their picker text here, so they
     * show toString instead.
     */
    private String contentText(int index) {
        Object item = mAdapter.getItem(index);
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * mItemsVisible) + getPaddingTop() + getPaddingBottom();
        int width = (int) (mPaint.measureText("0000") * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        int half = mItemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelectedItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - mScrollOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            mPaint.setColor(center ? mTextColorCenter : mTextColorOut);
            String text = contentText(index);
            if (mLabel != null && !mCenterLabel) {
                text = text + mLabel;
            }
            canvas.drawText(text, getWidth() / 2f, y + baseline, mPaint);
        }
        if (mLabel != null && mCenterLabel) {
            mPaint.setColor(mTextColorCenter);
            float x = getWidth() / 2f + mPaint.measureText(contentText(mSelectedItem)) / 2 + mPaint.measureText(mLabel) / 2 + 4;
            canvas.drawText(mLabel, x, centerY + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return true;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettle != null) {
                    mSettle.cancel();
                }
                mLastY = event.getY();
                mDownY = mLastY;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(mLastY - event.getY(), itemHeight);
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getY() - mDownY) < itemHeight / 4) {
                    // A tap: turn to the tapped row.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollBy(steps * itemHeight, itemHeight);
                }
                // A release always settles from where the finger stopped, while the library first
                // flings the wheel by the release velocity and settles afterwards.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Turns the wheel by dy pixels, a row at a time past half a row; a plain wheel stops at its ends. */
    private void scrollBy(float dy, float itemHeight) {
        int count = getItemsCount();
        mScrollOffset += dy;
        while (mScrollOffset > itemHeight / 2) {
            if (!mCyclic && mSelectedItem >= count - 1) {
                mScrollOffset = Math.min(mScrollOffset, itemHeight / 2);
                break;
            }
            mSelectedItem = (mSelectedItem + 1) % count;
            mScrollOffset -= itemHeight;
        }
        while (mScrollOffset < -itemHeight / 2) {
            if (!mCyclic && mSelectedItem <= 0) {
                mScrollOffset = Math.max(mScrollOffset, -itemHeight / 2);
                break;
            }
            mSelectedItem = (mSelectedItem - 1 + count) % count;
            mScrollOffset += itemHeight;
        }
    }

    private void settle() {
        mSettle = ValueAnimator.ofFloat(mScrollOffset, 0);
        mSettle.setDuration(150);
        mSettle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSettle.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mScrollOffset = 0;
                if (!cancelled && mListener != null) {
                    mListener.onItemSelected(mSelectedItem);
                }
            }
        });
        mSettle.start();
    }
}
