package com.ixvera.lib_tiktok_1.bean;

import java.util.List;

/**
 * A page of a list: its records.
 */
public class BasePageInfo<T> {

    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
