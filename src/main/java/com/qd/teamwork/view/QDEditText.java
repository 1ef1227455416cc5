package com.qd.teamwork.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.eldanix.base.util.QDAtClickSpan;

/**
 * 关于聊天布局中的EditText增强
 */

public class QDEditText extends AppCompatEditText {

    public QDEditText(Context context) {
        super(context);
    }

    public QDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QDEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor away from position 0 is adjusted; range selections are left
        // alone.
        if (selEnd > 0 && selStart == selEnd) {
            Editable spannable = getText();
            int length = length();
            QDAtClickSpan[] spans = spannable.getSpans(0, length, QDAtClickSpan.class);
            for (QDAtClickSpan span : spans) {
                int mSelectStart = getText().getSpanStart(span);
                int mSelectEnd = getText().getSpanEnd(span);
                // A cursor strictly inside an @-mention jumps to one past its end, or to the end
                // of the text when nothing follows the span. The nested setSelection lands outside
                // the span, so it stops there.
                if (selEnd > mSelectStart && selEnd < mSelectEnd) {
                    setSelection(Math.min(mSelectEnd + 1, length));
                }

            }
        }
    }
}
