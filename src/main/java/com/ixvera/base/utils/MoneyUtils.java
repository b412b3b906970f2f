package com.ixvera.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formatting of money amounts for display.
 */
public class MoneyUtils {

    /**
     * The amount rounded half up to two decimals, without trailing zeros: "10.00" gives "10",
     * 9.5 gives "9.5", "3.456" gives "3.46". Empty or null gives "0".
     */
    public static String getPrice(Object value) {
        return BigDecimalUtils.toDecimal(value).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * The amount with two decimals, rounded up (away from zero): 1.231 gives "1.24".
     */
    public static String decimal2ByUp(BigDecimal value) {
        if (value == null) {
            return "0.00";
        }
        return value.setScale(2, RoundingMode.UP).toPlainString();
    }
}
