package com.solsarix.szfjzxy.tool.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;

/**
 * Labels spread over the width of the longest label, four characters, so that their colons line
 * up.
 */
public class AlignedTextUtils {

    private static final int WIDTH = 4;

    /** The label with its characters spread to four characters' width; its colon stays at the end. */
    public static CharSequence formatText(String label) {
        String colon = label.endsWith("：") ? "：" : "";
        String text = label.substring(0, label.length() - colon.length());
        if (text.length() < 2 || text.length() >= WIDTH) {
            return label;
        }
        float gap = (WIDTH - text.length()) / (float) (text.length() - 1);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(text.charAt(i));
            if (i < text.length() - 1) {
                int start = sb.length();
                sb.append('\u3000');
                sb.setSpan(new ScaleXSpan(gap), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb.append(colon);
    }
}
