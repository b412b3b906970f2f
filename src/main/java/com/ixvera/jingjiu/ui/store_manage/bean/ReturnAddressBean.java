/*
 * A return address split into province, city, area and street parts, with its id. select has no
 * setter in this class and is only read through isSelect.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A return address of the shop; select marks the one picked.
 */
public class ReturnAddressBean {

    private String refundAddrId;
    private String province;
    private String city;
    private String area;
    private String addr;
    private boolean select;

    public String getRefundAddrId() {
        return refundAddrId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }

    public boolean isSelect() {
        return select;
    }
}
