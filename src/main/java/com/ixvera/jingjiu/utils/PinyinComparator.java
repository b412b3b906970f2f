package com.ixvera.jingjiu.utils;

import com.ixvera.jingjiu.ui.message.bean.MailBean;

import java.util.Comparator;

/**
 * Orders contacts by their index letter (userGroupId, A to Z), with "#" and anything that is not a
 * letter after Z, so that each letter's contacts stand together in the side bar's order.
 */
public class PinyinComparator implements Comparator<MailBean> {

    @Override
    public int compare(MailBean o1, MailBean o2) {
        String l1 = letter(o1.getUserGroupId());
        String l2 = letter(o2.getUserGroupId());
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return l1.compareTo(l2);
    }

    private static String letter(String groupId) {
        if (groupId == null || groupId.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(groupId.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
