package com.solsarix.szfjzxy.tool.utils.keyboard;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a field take only an amount of money: digits with at most one point and two decimals,
 * no leading zeros ("05"), and "." typed first becomes "0.".
 */
public class CashierInputFilter implements InputFilter {
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.equals(".")) {
            return "0.";
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMALS + "})?")) {
            return "";
        }
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return "";
        }
        return null;
    }
}
