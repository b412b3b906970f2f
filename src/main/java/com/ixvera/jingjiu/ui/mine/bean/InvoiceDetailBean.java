/*
 * Holds one invoice application's detail, read-only. Amounts and times are strings and the codes
 * are ints.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The detail of an invoice application (status 1, 2: in progress, 3: issued); titleType 1 is a person.
 */
public class InvoiceDetailBean {
    private String amount;
    private String companyTax;
    private String createTime;
    private String invoiceContent;
    private String invoiceTime;
    /**
     * status is a primitive int, so a missing value reads as 0, which is none of 1, 2 or 3.
     */
    private int status;
    private String titleName;
    /**
     * A missing titleType also reads as 0, which is not 1.
     */
    private int titleType;

    public String getAmount() {
        return amount;
    }

    public String getCompanyTax() {
        return companyTax;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getTitleType() {
        return titleType;
    }
}
