/*
 * Draws the 28 index labels in equal vertical cells and maps touch positions back to those cells,
 * sending every touch event, down, move and up alike, to the listener.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside the contact list: "↑" (the top) then A to Z and "#". Touching or
 * dragging over it reports the letter under the finger, with its position and the touch action.
 */
public class QDSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(int position, String content, int action);
    }

    private static final String[] INDEX = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;

    public QDSideBar(Context context) {
        this(context, null);
    }

    public QDSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each cell is height / 28 and the baseline sits three quarters down it, e.g. height 560
        // gives cells of 20 and "A" at y 35.
        float cell = getHeight() / (float) INDEX.length;
        for (int i = 0; i < INDEX.length; i++) {
            canvas.drawText(INDEX[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until the view has a height, as the index below divides by it.
        if (getHeight() == 0) {
            return false;
        }
        // Scales y to a cell index and clamps it, so a finger dragged past either end reports the
        // first or last label; y 100 of 560 gives 5, "E".
        int position = (int) (event.getY() / getHeight() * INDEX.length);
        position = Math.max(0, Math.min(INDEX.length - 1, position));
        if (listener != null) {
            listener.onSelectIndexItem(position, INDEX[position], event.getAction());
        }
        // Returning true keeps move and up events coming after the down.
        return true;
    }
}
