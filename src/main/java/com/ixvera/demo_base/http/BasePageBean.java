package com.ixvera.demo_base.http;

/**
 * One page of a list answer. T is the list type, e.g. BasePageBean&lt;List&lt;OrderListBean&gt;&gt;;
 * total is the count of all records, not of this page.
 */
public class BasePageBean<T> {

    public T records;
    public int total;

    public T getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
