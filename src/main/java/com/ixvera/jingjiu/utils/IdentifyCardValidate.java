package com.ixvera.jingjiu.utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks a mainland resident identity card number: 15 digits (first generation) or 17 digits and
 * a check character (0-9 or X). Checked are the province code, the date of birth and, for 18
 * characters, the ISO 7064 MOD 11-2 check character.
 */
public class IdentifyCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /**
     * @return the number itself when it is valid, otherwise a message saying what is wrong
     */
    public static String validate_effective(String idCard) {
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        String upper = idCard.toUpperCase();
        String digits = upper.length() == 18 ? upper.substring(0, 17) : upper;
        for (int i = 0; i < digits.length(); i++) {
            if (digits.charAt(i) < '0' || digits.charAt(i) > '9') {
                return "身份证号码除最后一位外都应为数字";
            }
        }
        if (!PROVINCES.contains(digits.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        String birth = upper.length() == 18 ? digits.substring(6, 14) : "19" + digits.substring(6, 12);
        if (!validBirth(birth)) {
            return "身份证出生日期无效";
        }
        if (upper.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (digits.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != upper.charAt(17)) {
                return "身份证校验码无效,不是合法的身份证号码";
            }
        }
        return idCard;
    }

    /**
     * yyyyMMdd: a real day from 1900 up to today.
     */
    private static boolean validBirth(String birth) {
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        date.set(Calendar.DAY_OF_MONTH, day);
        return !date.after(Calendar.getInstance());
    }
}
