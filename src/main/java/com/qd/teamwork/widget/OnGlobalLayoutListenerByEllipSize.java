/*
 * Cuts a TextView down to a fixed number of lines once layout is known and adds a "..." by hand at
 * the start, middle or end, following the view's ellipsize mode. The constructor lets the view lay
 * out one extra line, which is how onGlobalLayout can tell that the text overflows. The listener
 * must be added to the view's ViewTreeObserver to take effect.
 */
package com.qd.teamwork.widget;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class OnGlobalLayoutListenerByEllipSize implements ViewTreeObserver.OnGlobalLayoutListener {
    private TextView mTextView;

    private int mMaxLines;

    public OnGlobalLayoutListenerByEllipSize(TextView textView, int maxLines) {
        if (maxLines <= 0) {
            throw new IllegalArgumentException("maxLines不能小于等于0");
        }
        mTextView = textView;
        mMaxLines = maxLines;
        // One line more than the limit is allowed so that getLineCount can exceed mMaxLines when
        // the text is too long.
        mTextView.setMaxLines(mMaxLines + 1);
        mTextView.setSingleLine(false);
    }

    @Override
    public void onGlobalLayout() {
        if (mTextView.getLineCount() > mMaxLines) {
            // Offset just past the last kept line; one more character is dropped below to make
            // room, e.g. maxLines 2 and a second line ending at 40 keep characters 0 to 38.
            int lineEndIndex = mTextView.getLayout().getLineEnd(mMaxLines - 1);
            CharSequence expandedText;
            CharSequence ellipsize;
            try {
                expandedText = mTextView.getText().subSequence(0, lineEndIndex - 1);
                ellipsize = "...";
            } catch (Exception e) {
                // fall back to the full text without an ellipsis
                expandedText = mTextView.getText();
                // With an empty ellipsis the branches below rewrite the text unchanged.
                ellipsize = "";
            }
            TextUtils.TruncateAt truncateAt = mTextView.getEllipsize();
            // START puts the ellipsis first, and MIDDLE splits at half length, e.g. 39 kept
            // characters become 0 to 18, "...", then 19 to 38.
            if (truncateAt == TextUtils.TruncateAt.START) {
                mTextView.setText(ellipsize);
                mTextView.append(expandedText);
            } else if (truncateAt == TextUtils.TruncateAt.MIDDLE) {
                mTextView.setText(expandedText.subSequence(0, expandedText.length() / 2));
                mTextView.append(ellipsize);
                mTextView.append(expandedText.subSequence(expandedText.length() / 2, expandedText.length()));
            } else {
                mTextView.setText(expandedText);
                mTextView.append(ellipsize);
            }
        }
    }
}
