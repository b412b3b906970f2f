/*
 * Carries the shop application as a Serializable object with public fields and no methods. Callers
 * read and write each field directly, and the whole object can go through Java object
 * serialization.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.io.Serializable;

/**
 * The logged-in user's shop application (/api/v2/shop/shop/apply/getShopApplyInfo): the company
 * or person, the contact, the settlement bank account and the shop. companyType 1 is a company;
 * shopState is the review state (4: approved).
 */
public class ApplyInfoBean implements Serializable {

    /**
     * Both are primitive ints. A missing value reads as 0, which is neither a company (1) nor
     * approved (4), so an empty application falls outside both cases.
     */
    public int companyType;
    public int shopState;
    public String applyMessage;
    public String bankCardNoType;
    public String bankCardNoTypeName;
    public String bankUserPhone;
    public String businessLicenceNumberElectronic;
    public String businessSphere;
    public String certBankCardNum;
    public String certBankName;
    public String certOpenBankAddress;
    public String certOpenBankName;
    public String companyAddressDetail;
    /**
     * The three area fields are kept as separate strings, and nothing here checks that they agree
     * with each other or with companyAddressDetail.
     */
    public String companyAreac;
    public String companyAreap;
    public String companyAreax;
    public String companyName;
    public String contactsCardContrary;
    public String contactsCardFront;
    public String contactsCardNo;
    public String contactsName;
    public String contactsPhone;
    public String id;
    public String kfPhone;
    /**
     * Coordinates are strings, so map or distance code must parse them. A missing value is null,
     * not 0.
     */
    public String latitude;
    public String longitude;
    public String moneyBzj;
    public String remark;
    public String settlementBankAccountName;
    public String settlementBankAccountNumber;
    public String settlementBankAddress;
    public String settlementBankName;
    public String settlementBankUserName;
    public String shopAddress;
    /**
     * The shop's area fields mirror the company's area fields but are independent, so a shop may
     * be set in a different area than the company.
     */
    public String shopAreac;
    public String shopAreap;
    public String shopAreax;
    public String shopBackground;
    public String shopDescription;
    public String shopKeywords;
    public String shopLogo;
    public String shopName;
    public String shopProtocol;
    public String shopQc;
    public String shopQcName;
    public String socialCreditCode;
    public String timeOfEntry;
    public String timeOfEntryName;
}
