/*
 * Checks each edit against the whole text it would produce, then keeps the edit or drops it by
 * returning "".
 */
package com.ixvera.jingjiu.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for an amount of money: digits and one decimal point, at most two digits after it.
 * A point typed first becomes "0.".
 */
public class MoneyValueFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A deletion inserts nothing and is always accepted.
        if (start == end) {
            return null;
        }
        // This is the field's text as it would be after the edit.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        int point = result.indexOf('.');
        if (point != result.lastIndexOf('.')) {
            return "";
        }
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return "";
            }
        }
        // For example, "12.34" plus a typed "5" leaves three digits after the point, so the edit
        // is dropped.
        if (point >= 0 && result.length() - point - 1 > DECIMAL_DIGITS) {
            return "";
        }
        // ".5" becomes "0.5"
        if (point == 0 && dstart == 0 && source.toString().startsWith(".")) {
            return "0" + source.subSequence(start, end);
        }
        return null;
    }
}
