package com.ixvera.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting.
 */
public class NumberUtils {

    /**
     * number with exactly scale decimals. roundUp rounds away from zero (1.231 gives "1.24");
     * otherwise it rounds half up (1.235 gives "1.24", 1.234 gives "1.23").
     */
    public static String formatNumber(double number, int scale, boolean roundUp) {
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            return String.valueOf(number);
        }
        return BigDecimal.valueOf(number)
                .setScale(scale, roundUp ? RoundingMode.UP : RoundingMode.HALF_UP)
                .toPlainString();
    }
}
