/*
 * Draws a horizontal hour bar that runs from startIndex to endIndex, which is 16 one-hour blocks
 * for 7 to 23. An outlined rectangle is split by dividers, with an hour label under every
 * boundary. When the shown date is today, the hours already passed are shaded with grayPaint, and
 * each "HHmm~HHmm" interval in usedList is filled with greenPaint. onDraw recomputes margin and
 * blockWidth on every pass before calling drawGrayRect and drawGreenRect, which read those fields.
 * setTimeInMillis redraws at once, but setUsedList only stores the list, so it shows on the next
 * draw.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.eldanix.base.util.QDStringUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

import java.util.Calendar;
import java.util.List;

public class TimeStatisticsView extends View {

    /**
     * A value of 0 means drawGrayRect uses the current time instead of a set timestamp.
     */
    private long timeInMillis;
    private Paint paint;
    private Paint textPaint;
    private Paint grayPaint, greenPaint;
    private static final float DEFAULT_DIVIDER_WIDTH = 0.5f;
    private static final int DEFAULT_DIVIDER_COLOR = Color.parseColor("#D8D8D8");
    private static final int DEFAULT_REACT_HEIGHT = 22;

    private int margin;
    private int dividerWidth;
    private int dividerColor;
    private int reactHeight;
    private float blockWidth;
    /**
     * Each entry is parsed as "HHmm~HHmm", for example "0930~1115".
     */
    private List<String> usedList;

    private static final int DEFAULT_SIZE = 60;
    /**
     * These are the first and last hour on the bar; their difference gives the number of blocks.
     */
    private int startIndex = 7;
    private int endIndex = 23;

    public TimeStatisticsView(Context context) {
        super(context);
        init(context, null);
    }

    public TimeStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeStatisticsView);
        dividerWidth = (int) ta.getDimension(R.styleable.TimeStatisticsView_divider_width, QDUtils.dp2px(getContext(), DEFAULT_DIVIDER_WIDTH));
        dividerColor = ta.getColor(R.styleable.TimeStatisticsView_divider_color, DEFAULT_DIVIDER_COLOR);
        reactHeight = (int) ta.getDimension(R.styleable.TimeStatisticsView_square_height, QDUtils.dp2px(getContext(), DEFAULT_REACT_HEIGHT));
        ta.recycle();

        paint = new Paint();
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setTextSize(QDUtils.sp2px(getContext(), 10));
        textPaint.setColor(getContext().getResources().getColor(R.color.colorTextNormal, null));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(4);

        grayPaint = new Paint();
        grayPaint.setColor(Color.parseColor("#90E4E4E4"));
        grayPaint.setStyle(Paint.Style.FILL);

        greenPaint = new Paint();
        greenPaint.setColor(Color.parseColor("#90318AFD"));
        greenPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        margin = QDUtils.dp2px(getContext(), 5);
        canvas.drawRect(margin + dividerWidth, dividerWidth, canvas.getWidth() - margin - dividerWidth,
                reactHeight, paint);
        int count = endIndex - startIndex;
        // The width left after the two margins and count + 1 dividers is shared equally among the
        // blocks. For example, width 1000 px, divider 1 px and margin 10 px give (1000 - 17 - 20)
        // / 16 = 60.1875 px per block.
        blockWidth = (canvas.getWidth() - (count + 1) * dividerWidth - margin * 2) / (float) count;

        drawGrayRect(canvas);

        if (usedList != null && usedList.size() != 0) {
            for (String s : usedList) {
                drawGreenRect(canvas, s);
            }
        }

        // Only the inner dividers are drawn here, from 1 to count - 1, because the outer edges
        // come from the rectangle above.
        for (int i = 1; i < count; i++) {
            float blockX = i * dividerWidth + i * blockWidth;
            canvas.drawLine(margin + blockX, dividerWidth, margin + blockX,
                    reactHeight - dividerWidth, paint);
        }

        // Draws count + 1 labels, one per block boundary, for example 7 through 23. Each label is
        // centred on its boundary by shifting it left by half its text width, and the baseline
        // sits 20dp below the bar.
        for (int i = 0; i <= count; i++) {
            String _s = String.valueOf(startIndex + i);
            int textWidth = getTextWidth(_s) / 2;
            float dw = 0;
            if (i == 0) {
                dw = margin - textWidth;
            } else {
                dw = margin + i * (dividerWidth + blockWidth) - textWidth;
            }
            canvas.drawText(_s, dw, reactHeight + QDUtils.dp2px(getContext(), 20), textPaint);
        }


    }

    /**
     * The hour, minute and second all come from the same calendar, so when timeInMillis is set,
     * they are taken from that timestamp rather than from the clock. Nothing is shaded unless that
     * timestamp falls on today's year and day of year.
     */
    private void drawGrayRect(Canvas canvas) {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);

        if (timeInMillis != 0) {
            calendar.setTimeInMillis(timeInMillis);
        }

        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_YEAR);


        if (year == nowYear && day == nowDay) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int fen = calendar.get(Calendar.MINUTE);
            int miao = calendar.get(Calendar.SECOND);
            // Fills each whole hour before the current one. For hour 10, blocks 1 to 3 are filled,
            // covering 7-8, 8-9 and 9-10. For an hour before startIndex, the loop does not run.
            for (int i = 1; i <= hour - startIndex; i++) {
                float left = i * dividerWidth + (i - 1) * blockWidth + margin;
                canvas.drawRect(left, dividerWidth, left + blockWidth, reactHeight - dividerWidth, grayPaint);
            }
            // The current hour's block is filled only when the second is above zero and the hour
            // lies inside the bar. Before minute 30 it is filled by half, and after that it is
            // filled completely.
            if (miao > 0 && hour >= startIndex && hour < endIndex) {
                float left = (hour - startIndex + 1) * dividerWidth + (hour - startIndex) * blockWidth + margin;
                if (fen < 30) {
                    canvas.drawRect(left, dividerWidth, left + blockWidth / 2, reactHeight - dividerWidth, grayPaint);
                } else {
                    canvas.drawRect(left, dividerWidth, left + blockWidth, reactHeight - dividerWidth, grayPaint);
                }
            }

        }

    }

    /**
     * Parses "0930~1115" as start hour 9, start minute 30, end hour 11 and end minute 15. Each
     * side needs a "~" separator and at least two hour digits. Intervals that start outside the
     * bar's hours, or end after endIndex:00, are skipped entirely.
     */
    private void drawGreenRect(Canvas canvas, String timeStr) {
        String[] times = timeStr.split("~");
        int startHour = QDStringUtil.strToInt(times[0].substring(0, 2));
        int startMinute = QDStringUtil.strToInt(times[0].substring(2));

        int endHour = QDStringUtil.strToInt(times[1].substring(0, 2));
        int endMinute = QDStringUtil.strToInt(times[1].substring(2));

        if (startHour < startIndex || startHour > endIndex) {
            return;
        }
        if (endHour > endIndex || (endHour == endIndex && endMinute > 0)) {
            return;
        }
        // Within a single hour, the fill runs from startMinute/60 to endMinute/60 of that block.
        // For example, "0915~0945" covers the middle half of block 9.
        if (startHour == endHour) {
            float left = (startHour - startIndex) * blockWidth + (startHour - startIndex + 1) * dividerWidth + margin;
            canvas.drawRect(left + blockWidth * startMinute / 60f, dividerWidth, left + blockWidth * endMinute / 60f,
                    reactHeight - dividerWidth, greenPaint);
            return;
        }

        // For "0930~1115", block 9 is filled from its midpoint to its end, block 10 completely,
        // and block 11 for its first 15/60. The block for endHour is skipped when endMinute is 0,
        // because the interval stops at its left edge.
        for (int i = startHour; i <= endHour; i++) {
            if (i > endIndex) {
                return;
            }
            if (i == startHour) {
                float dw = blockWidth * startMinute / 60f;
                float left = (i - startIndex) * blockWidth + (i - startIndex + 1) * dividerWidth + margin + dw;
                canvas.drawRect(left, dividerWidth, left + (blockWidth - dw), reactHeight - dividerWidth, greenPaint);
            } else if (i == endHour) {
                if (endMinute == 0) {
                    continue;
                }
                float dw = blockWidth * endMinute / 60f;
                float left = (i - startIndex) * blockWidth + (i - startIndex + 1) * dividerWidth + margin;
                canvas.drawRect(left, dividerWidth, left + dw, reactHeight - dividerWidth, greenPaint);
            } else {
                float left = (i - startIndex) * blockWidth + (i - startIndex + 1) * dividerWidth + margin;
                canvas.drawRect(left, dividerWidth, left + blockWidth, reactHeight - dividerWidth, greenPaint);
            }
        }

    }

    /**
     * Measures on a copy of textPaint, so textPaint itself is not changed; the result is the pixel
     * width of the text's bounds.
     */
    private int getTextWidth(String text) {
        Rect rect = new Rect();
        Paint _paint = new Paint(textPaint);
        _paint.getTextBounds(text, 0, text.length(), rect);  // 调用getTextBounds方法传入Rect对象
        int width = rect.width();  // 然后调用Rect对象中的width和height方法分别获取宽和高
        return width;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getSize(widthMeasureSpec);
        int height = getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps 60dp at the given size, and any other mode falls
     * back to 60dp. Width and height both go through this rule.
     */
    private int getSize(int measureSpec) {
        int result = QDUtils.dp2px(getContext(), DEFAULT_SIZE);
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);

        if (mode == View.MeasureSpec.EXACTLY) { //明确指定了
            result = size;
        } else if (mode == View.MeasureSpec.AT_MOST) { //一般为warp_content
            result = Math.min(size, QDUtils.dp2px(getContext(), DEFAULT_SIZE));
        }

        return result;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        invalidate();
    }

    public void setUsedList(List<String> usedList) {
        this.usedList = usedList;
    }
}
