/*
 * Holds one shop's share of an order confirmation as text values, from the goods and freight to
 * payMoney. The fields with setters are type, remark, couponId, pointDeductionNum, integralType,
 * scorePointDeductionNum, invoiceId and userInvoice. The money totals, balances, couponList and
 * cartList have only getters. Setting a new choice therefore does not recompute payMoney,
 * shopTotalMoney or any total here; those stay as last filled.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import java.util.List;

/**
 * One shop's part of an order being confirmed: goods, coupon, points deduction, freight, invoice
 * and remark.
 */
public class SubmitBean {

    private String shopId;
    private String shopName;
    private String num;
    private String type;
    private String remark;
    /**
     * couponId can be changed but couponMoney has no setter. After another coupon is picked, the
     * discount read from this bean stays the one last filled until the bean is filled again.
     */
    private String couponId;
    private String couponMoney;
    private List<CouponBean> couponList;
    private String freight;
    private String shippingAmountDetail;
    private String payMoney;
    private String shopTotalMoney;
    /**
     * There are two parallel point sets, the point* fields and the scorePoint* fields. Each has a
     * balance, a deduction count that can be set and a read-only total. Setting a deduction count
     * leaves deductionTotal and scoreDeductionTotal unchanged.
     */
    private String pointBalanceNum;
    private String pointDeductionNum;
    private String deductionTotal;
    private String integralType;
    private String scorePointBalanceNum;
    private String scorePointDeductionNum;
    private String scoreDeductionTotal;
    /**
     * invoiceId and userInvoice are set separately, so a caller switching invoices must update
     * both to keep the id and the object matching.
     */
    private String invoiceId;
    private InvoiceBean userInvoice;
    /**
     * getCartList returns this list itself, so edits made through it reach this shop's part of the
     * order.
     */
    private List<OrderGoodsBean> cartList;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getNum() {
        return num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public List<CouponBean> getCouponList() {
        return couponList;
    }

    public String getFreight() {
        return freight;
    }

    public String getShippingAmountDetail() {
        return shippingAmountDetail;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getShopTotalMoney() {
        return shopTotalMoney;
    }

    public String getPointBalanceNum() {
        return pointBalanceNum;
    }

    public String getPointDeductionNum() {
        return pointDeductionNum;
    }

    public void setPointDeductionNum(String pointDeductionNum) {
        this.pointDeductionNum = pointDeductionNum;
    }

    public String getDeductionTotal() {
        return deductionTotal;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public String getScorePointBalanceNum() {
        return scorePointBalanceNum;
    }

    public String getScorePointDeductionNum() {
        return scorePointDeductionNum;
    }

    public void setScorePointDeductionNum(String scorePointDeductionNum) {
        this.scorePointDeductionNum = scorePointDeductionNum;
    }

    public String getScoreDeductionTotal() {
        return scoreDeductionTotal;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public InvoiceBean getUserInvoice() {
        return userInvoice;
    }

    public void setUserInvoice(InvoiceBean userInvoice) {
        this.userInvoice = userInvoice;
    }

    public List<OrderGoodsBean> getCartList() {
        return cartList;
    }
}
