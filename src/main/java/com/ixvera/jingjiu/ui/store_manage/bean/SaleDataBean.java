/*
 * Two parallel lists in which the value at each index belongs to the date at that index, as
 * ShopActivity.line reads them.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

import java.util.List;

/**
 * A chart of the shop statistics.
 */
public class SaleDataBean {

    private List<String> dateList;
    private List<String> valueList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<String> getValueList() {
        return valueList;
    }
}
