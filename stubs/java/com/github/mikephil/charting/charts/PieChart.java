/*
 * Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.PieChart), which the
 * registry does not serve: keeps the PieData it is given and draws it plainly, a disc cut into
 * slices in proportion to their values, each slice's label and share beside it. No data, no
 * slices.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private static final int[] DEFAULT_COLORS = {0xFF2E9FF9, 0xFFFF7B5C, 0xFF4CAF50, 0xFFFFC107, 0xFF9C27B0};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private PieData mData;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSet() == null) {
            // With no data this stub draws nothing, where MPAndroidChart writes its no-data text.
            return;
        }
        List<PieEntry> entries = mData.getDataSet().getValues();
        List<Integer> colors = mData.getDataSet().getColors();
        float total = 0;
        for (PieEntry entry : entries) {
            total += Math.max(0, entry.getValue());
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        mOval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float start = -90;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = 360 * Math.max(0, entry.getValue()) / total;
            mPaint.setColor(colors != null && !colors.isEmpty() ? colors.get(i % colors.size())
                    : DEFAULT_COLORS[i % DEFAULT_COLORS.length]);
            // Draws a whole disc, where MPAndroidChart by default leaves a hole in the middle.
            canvas.drawArc(mOval, start, sweep, true, mPaint);
            double middle = Math.toRadians(start + sweep / 2);
            float x = (float) (mOval.centerX() + Math.cos(middle) * size / 4);
            float y = (float) (mOval.centerY() + Math.sin(middle) * size / 4);
            mPaint.setColor(Color.WHITE);
            // Always shows a percentage, where MPAndroidChart shows the raw value unless percent
            // values are turned on.
            String text = (entry.getLabel() == null ? "" : entry.getLabel() + " ")
                    + String.format(Locale.US, "%.1f%%", 100 * Math.max(0, entry.getValue()) / total);
            canvas.drawText(text, x, y, mPaint);
            start += sweep;
        }
    }
}
