/*
 * Reserves a gap after each child of a RecyclerView and paints a divider into it, for linear lists
 * laid out vertically or horizontally. Each constructor picks the divider source: the theme's
 * listDivider drawable, a drawable resource whose intrinsic height sets the gap, or a solid
 * colored Paint of a given thickness. getItemOffsets makes the space and onDraw fills it, so both
 * rely on the same mOrientation and mDividerHeight. Drawing walks only the children currently
 * attached to the parent.
 */
package com.bratevik.recyclerview.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Gap thickness in pixels, shared by the offsets and the drawing code; it stays 4 unless a
     * constructor replaces it.
     */
    private int mDividerHeight = 4;

    /**
     * Attribute list passed to obtainStyledAttributes, so index 0 of the resulting TypedArray is
     * listDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private int mOrientation;
    private Drawable mDivider;

    /**
     * Set only by the color constructor; when non-null, each divider area is also filled as a
     * rectangle with this paint.
     */
    private Paint mPaint;

    public RecycleViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws before a
        // field is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.mOrientation = orientation;
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        mDivider = ta.getDrawable(0);
        ta.recycle();
    }


    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        // Delegates first so the orientation is checked, then replaces the theme drawable, and the
        // gap takes the drawable's own height.
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerHeight = mDivider.getIntrinsicHeight();
    }


    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves mDividerHeight below (vertical) or to the right of (horizontal) every item, the last one included.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Vertical lists get horizontal lines spanning the width, horizontal lists get vertical
        // lines spanning the height.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }


    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Lines span the content width inside the padding: width 1080 with 16 padding per side
        // gives a line from 16 to 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child ending at 200 with bottom margin 8 and a 4px gap gets a line from 208 to
            // 212, inside the space getItemOffsets reserved.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Mirrors drawHorizontal on the x axis: each line starts right after the child's right
            // edge plus its right margin.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
