package com.ixvera.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Text checks and formatting.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * A count in units of ten thousand from 10000 up: "12345" gives "1.23万", "9999" stays
     * "9999". A text that is not a number is returned as it is.
     */
    public static String getWanStr(String number) {
        if (isEmpty(number)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim());
            if (value.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
                return number.trim();
            }
            return value.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * The date part ("yyyy-MM-dd") of a date-time text; shorter texts are returned as they are.
     */
    public static String getYMD(String dateTime) {
        if (isEmpty(dateTime)) {
            return "";
        }
        String text = dateTime.trim();
        return text.length() > 10 ? text.substring(0, 10) : text;
    }
}
