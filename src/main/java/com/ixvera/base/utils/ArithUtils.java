package com.ixvera.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Arithmetic helpers for amounts.
 */
public class ArithUtils {

    /**
     * The amount with exactly two decimals, rounded half up: "12.5" gives "12.50", 3.456 gives
     * "3.46". A value that is not a number is returned as it is ("" for null).
     */
    public static String saveSecond(Object value) {
        if (value == null) {
            return "";
        }
        String text = String.valueOf(value).trim();
        try {
            return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
