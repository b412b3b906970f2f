/*
 * Checks phone numbers by passing them to StringUtils, and keeps emoji out of an EditText.
 * filterEmoji appends an InputFilter that walks each inserted text by code point, and isEmoji
 * decides from fixed Unicode ranges which code points to drop.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Input checks.
 */
public class InputCheckUtil {

    /**
     * A mainland mobile number (see StringUtils.isMobileNO).
     */
    public static boolean checkPhoneNum(String phone) {
        return StringUtils.isMobileNO(phone);
    }

    /**
     * Keeps emoji out of editText: typed or pasted emoji are dropped and a toast says so. The
     * field's other filters (such as a length limit) stay.
     */
    public static void filterEmoji(EditText editText, Activity activity) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            // kept stays null until the first emoji is found, and a null return lets the framework
            // accept the source unchanged. At the first emoji, kept is seeded with the text before
            // it.
            StringBuilder kept = null;
            int i = start;
            while (i < end) {
                // Stepping by code point keeps surrogate pairs together, since most emoji lie
                // above 0xFFFF and take two chars. Pasting "a😀b" yields "ab" and a toast.
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source, i, i + length);
                }
                i += length;
            }
            if (kept == null) {
                return null;
            }
            if (activity != null) {
                ToastUtils.show(activity, "不支持输入表情");
            }
            return kept;
        };
        InputFilter[] old = editText.getFilters();
        // The existing filters are copied into an array one slot longer, so they stay in place.
        // Calling this twice adds a second emoji filter.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }

    static boolean isEmoji(int codePoint) {
        // The ranges include the zero-width joiner 0x200D, the keycap mark 0x20E3 and the
        // variation selectors FE00–FE0F, so the pieces of combined emoji are dropped too.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }
}
