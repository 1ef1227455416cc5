/*
 * Adds letter section headers to a RecyclerView whose rows are SortModel items grouped by
 * getLetters. getItemOffsets reserves a band of mTitleHeight pixels above row 0 and above each row
 * whose letter differs from the row before it, and onDraw paints the grey band and the letter into
 * that space. onDrawOver then paints a sticky header for the first visible row's letter at the top
 * of the list and pushes it upward as the next group's header arrives. mData must be the same
 * list, in the same order, that the adapter shows.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.wavesidebar.wavesidebarrecyclerview.SortModel;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "TitleItemDecoration";

    private Paint mPaint;
    /**
     * Static, so each new instance overwrites the value seen by all of them; every instance's own
     * Paint is still sized in its constructor.
     */
    private static int mTitleTextSize;
    private int mTitleHeight;

    private Rect mBounds;

    private List<SortModel> mData;

    // 默认背景灰色
    private static int TITLE_BG_COLOR = Color.parseColor("#FFE7E7E7");
    // 默认文本颜色
    private static int TITLE_TEXT_COLOR = Color.parseColor("#FF313431");

    public TitleItemDecoration(Context context, List<SortModel> data) {
        this.mData = data;
        mPaint = new Paint();
        mBounds = new Rect();
        // 22dp and 16sp are converted to pixels for the current screen; at a density of 2.0 the
        // band is 44px high.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 设置粗体
        mPaint.setAntiAlias(true);// 抗锯齿
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // 获取列表左右内间距
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // 获取屏幕展示Item的数量
        int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition(); // 当前位置

            if (position > -1) {
                if (position == 0) {
                    drawTitle(c, left, right, child, params, position);
                } else {
                    // 与上一项首字母不同时，画头字母
                    if (mData.get(position).getLetters() != null && !mData.get(position).getLetters().equals(mData.get(position - 1).getLetters())) {
                        drawTitle(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

    /**
     * 画 ItemDecoration头字母
     *
     * @param c        画布
     * @param left     左侧边界
     * @param right    右侧边界
     * @param child    子view
     * @param params   RecyclerView LayoutParams
     * @param position 当前位置
     */
    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // 画背景
        mPaint.setColor(TITLE_BG_COLOR);
        // The band fills the offset reserved above the child: from child top minus its top margin,
        // upward by mTitleHeight.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight,
                right, child.getTop() - params.topMargin, mPaint);

        // 画字母
        mPaint.setColor(TITLE_TEXT_COLOR);

        mPaint.getTextBounds(mData.get(position).getLetters(), 0, mData.get(position).getLetters().length(), mBounds);

        //使绘制的文字居中
        c.drawText(mData.get(position).getLetters(),
                child.getPaddingLeft(),
                child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2),
                mPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //--------------画当前悬浮在顶部的 Header View ----------------
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // 当前屏幕第一个可见的Item
        int headerPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        if (headerPosition == -1) {
            return;
        }// 当前的的头字母
        String tag = mData.get(headerPosition).getLetters();

        // 根据当前position获取显示View
        View child = parent.findViewHolderForLayoutPosition(headerPosition).itemView;

        boolean dir = false;// 是否移动了画布

        // 和下一个View比较，判断是否画组Title
        if (headerPosition + 1 < mData.size()
                && tag != null && !tag.equals(mData.get(headerPosition + 1).getLetters())) {
            // The sticky header is pushed only when the current row is the last of its group and
            // its bottom edge (top + height) has risen above the band height.
            if ((child.getHeight() + child.getTop()) < mTitleHeight) {

                // 移动画布,当前Item还有一半在屏幕内的时候
                c.save();// 保存画布当前的状态
                // 移动画布 x,y
                c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
                dir = true;
            }
        }

        // 画背景
        mPaint.setColor(TITLE_BG_COLOR);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop()
                , parent.getRight() - parent.getPaddingRight()
                , parent.getPaddingTop() + mTitleHeight
                , mPaint);

        // 画字母
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, child.getPaddingLeft()
                , parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2)
                , mPaint);

        // restore runs only when save was called, which keeps the save/restore calls paired.
        if (dir) {
            // 恢复画布到之前保存的状态
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position is checked against -1 before mData is indexed.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        if (pos > -1) {
            if (pos == 0) {
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                // 当前字母不为空且和前面一个不一样的时候留出头部
                if (mData.get(pos).getLetters() != null && !mData.get(pos).getLetters().equals(mData.get(pos - 1).getLetters())) {
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
