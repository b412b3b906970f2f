package com.ixvera.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal comparisons and rounding for amounts kept as text.
 */
public class BigDecimalUtils {

    /**
     * Compares two amounts by value: -1, 0 or 1 as a is less than, equal to or greater than b.
     * An empty or null amount counts as 0.
     */
    public static int compare(Object a, Object b) {
        return toDecimal(a).compareTo(toDecimal(b));
    }

    /**
     * value rounded half up to scale decimals.
     */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        String text = String.valueOf(value).trim();
        if (text.isEmpty() || "null".equals(text)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(text);
    }
}
