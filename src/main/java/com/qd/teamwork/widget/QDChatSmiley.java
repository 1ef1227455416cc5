/*
 * Converts between smiley codes in text and their images or bracketed names. The constructor
 * builds one regex that matches "/:" plus any name, with the name as group 1. strToSmiley puts an
 * ImageSpan over each match, and strToWord replaces each match with "[" + name + "]". NAMES and
 * IDS are parallel, so a name's drawable sits at its own index.
 */
package com.qd.teamwork.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.qd.teamwork.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat smileys: in message text a smiley is the code "/:" + its name; shown as its image, or
 * as "[name]" where only words fit (session subjects, checks on the text).
 */
public class QDChatSmiley {
    private static final String[] NAMES = {"微笑", "大笑", "难过", "生气", "惊讶", "害羞", "赞", "再见"};
    private static final int[] IDS = {R.drawable.smiley_0, R.drawable.smiley_1, R.drawable.smiley_2, R.drawable.smiley_3,
            R.drawable.smiley_4, R.drawable.smiley_5, R.drawable.smiley_6, R.drawable.smiley_7};
    private static QDChatSmiley instance;
    private Context context;
    /**
     * Built once in the private constructor; Pattern.quote keeps each name literal.
     */
    private final Pattern pattern;

    private QDChatSmiley() {
        StringBuilder sb = new StringBuilder("/:(");
        for (int i = 0; i < NAMES.length; i++) {
            sb.append(i == 0 ? "" : "|").append(Pattern.quote(NAMES[i]));
        }
        pattern = Pattern.compile(sb.append(")").toString());
    }

    public static QDChatSmiley getInstance() {
        if (instance == null) {
            instance = new QDChatSmiley();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is stored so the singleton keeps no activity alive; images
        // appear only once init has run.
        this.context = context.getApplicationContext();
    }

    public List<Integer> getSmileyIdList() {
        List<Integer> list = new ArrayList<>(IDS.length);
        for (int id : IDS) {
            list.add(id);
        }
        return list;
    }

    public CharSequence getSmileyByIndex(int index) {
        // Index 2 gives "/:" + NAMES[2], rendered as the drawable IDS[2].
        return strToSmiley("/:" + NAMES[index]);
    }

    public CharSequence strToSmiley(String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (context == null) {
            // Without init the text comes back unchanged, with no images.
            return spannable;
        }
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            Drawable drawable = context.getResources().getDrawable(IDS[indexOf(matcher.group(1))]);
            // 20 dp in pixels: at a density of 2 each smiley is 40 by 40.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public String strToWord(String text) {
        // Example: "hi/:赞" becomes "hi[赞]".
        return text == null ? "" : pattern.matcher(text).replaceAll("[$1]");
    }

    public String strToSmileyInfo(String text) {
        return strToWord(text);
    }

    private int indexOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
