/*
 * Draws a badge over a radio button after the button's own drawing: a red circle near the top
 * right, with the count centred in it. Each setter calls invalidate so the next onDraw shows the
 * change.
 */
package com.solsarix.szfjzxy.ui.view.badgerb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A bottom tab with a round count badge at its top right. A negative number hides the badge,
 * 0 shows a dot.
 */
public class BadgeRadioButton extends RadioButton {

    private int badgeNumber = -1;
    private int badgeOffX;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRadioButton(Context context) {
        this(context, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
    }

    public BadgeRadioButton setBadgeOffX(int offX) {
        // The offset is given in dp and stored in pixels; onDraw adds twice this value to the
        // badge centre.
        badgeOffX = (int) (offX * getResources().getDisplayMetrics().density);
        invalidate();
        return this;
    }

    public BadgeRadioButton setBadgeColorBadgeText(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber < 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Counts above 99 read "99+"; a count of 0 gives no text, so only a small dot is drawn.
        String text = badgeNumber == 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float radius = (badgeNumber == 0 ? 4 : 8) * density;
        // Worked case: width 100px, density 2, count 5 and setBadgeOffX(3) give radius 16,
        // badgeOffX 6, cx = 50 + 12 + 16 = 78 and cy = 16 + 4 = 20.
        float cx = getWidth() / 2f + badgeOffX * 2 + radius;
        float cy = radius + 2 * density;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        if (!text.isEmpty()) {
            // Subtracting half of descent plus ascent moves the baseline so the middle of the text
            // sits on cy.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
