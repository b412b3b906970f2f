/*
 * Holds every value of the settlement forms as a String field that starts as "", so a step that
 * reads a field nobody has filled yet gets an empty string rather than null. Each field is reached
 * only through its own getter and setter, which store and return the reference with no check,
 * trimming or conversion. Nothing in the class validates a value or ties one field to another, so
 * keeping related fields consistent is up to the screens that fill them.
 */
package com.ixvera.base.bean;

/**
 * What the merchant settlement forms have filled in so far (identity, company, bank account and store).
 * It is kept between the steps so that going back shows the entered values again; a field not yet filled in is empty.
 */
public class SettleCacheBean {

    /**
     * Every field below starts as "" and not null, and that default is what marks a field as not
     * filled in, so an emptiness test works before any setter has run.
     */
    private String bank_branch = "";
    private String bank_card = "";
    private String bank_name = "";
    private String bank_phone = "";
    /**
     * bank_type and bank_type_name are stored separately and nothing links them, so changing one
     * leaves the other as it was until it is set too.
     */
    private String bank_type = "";
    private String bank_type_name = "";
    private String bank_username = "";
    /**
     * card, card1 and card2 are three independent text fields; the class stores whatever the form
     * hands it and does not relate them.
     */
    private String card = "";
    private String card1 = "";
    private String card2 = "";
    private String company_address = "";
    /**
     * The company_area and store_area fields are likewise separate, and setting one neither clears
     * nor updates the others of its group.
     */
    private String company_areac = "";
    private String company_areap = "";
    private String company_areax = "";
    private String company_code = "";
    private String company_name = "";
    private String company_scope = "";
    /**
     * invitePhone, phone and bank_phone are three distinct fields; filling one does not fill the
     * others.
     */
    private String invitePhone = "";
    private String license = "";
    private String name = "";
    private String phone = "";
    private String settlementBankAddress = "";
    private String store_address = "";
    private String store_areac = "";
    private String store_areap = "";
    private String store_areax = "";
    /**
     * store_bg and store_logo are plain text like every other field, and the class keeps whatever
     * string is stored there unchanged.
     */
    private String store_bg = "";
    private String store_desc = "";
    private String store_keyword = "";
    private String store_logo = "";
    private String store_name = "";
    private String store_service = "";
    /**
     * timeId and timeName, like typeId and typeName below, are pairs whose halves are each set on
     * their own, so a step that changes one half should also set the other.
     */
    private String timeId = "";
    private String timeName = "";
    private String type = "";
    private String typeId = "";
    private String typeName = "";
    /**
     * The coordinates are kept as text like all the other fields, so no number parsing or range
     * check happens here, and a caller that needs numbers must parse them itself.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Each getter hands back the stored reference directly, so a field that was never set returns
     * "" and not null.
     */
    public String getBank_branch() {
        return bank_branch;
    }

    /**
     * Each setter stores its argument as given, null included; after setBank_branch(null) the
     * getter returns null, so the empty default holds only for fields that were never set or were
     * set to non-null text.
     */
    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_type_name() {
        return bank_type_name;
    }

    public void setBank_type_name(String bank_type_name) {
        this.bank_type_name = bank_type_name;
    }

    public String getBank_username() {
        return bank_username;
    }

    public void setBank_username(String bank_username) {
        this.bank_username = bank_username;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard1() {
        return card1;
    }

    public void setCard1(String card1) {
        this.card1 = card1;
    }

    public String getCard2() {
        return card2;
    }

    public void setCard2(String card2) {
        this.card2 = card2;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_areac() {
        return company_areac;
    }

    public void setCompany_areac(String company_areac) {
        this.company_areac = company_areac;
    }

    public String getCompany_areap() {
        return company_areap;
    }

    public void setCompany_areap(String company_areap) {
        this.company_areap = company_areap;
    }

    public String getCompany_areax() {
        return company_areax;
    }

    public void setCompany_areax(String company_areax) {
        this.company_areax = company_areax;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_scope() {
        return company_scope;
    }

    public void setCompany_scope(String company_scope) {
        this.company_scope = company_scope;
    }

    public String getInvitePhone() {
        return invitePhone;
    }

    public void setInvitePhone(String invitePhone) {
        this.invitePhone = invitePhone;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSettlementBankAddress() {
        return settlementBankAddress;
    }

    public void setSettlementBankAddress(String settlementBankAddress) {
        this.settlementBankAddress = settlementBankAddress;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_areac() {
        return store_areac;
    }

    public void setStore_areac(String store_areac) {
        this.store_areac = store_areac;
    }

    public String getStore_areap() {
        return store_areap;
    }

    public void setStore_areap(String store_areap) {
        this.store_areap = store_areap;
    }

    public String getStore_areax() {
        return store_areax;
    }

    public void setStore_areax(String store_areax) {
        this.store_areax = store_areax;
    }

    public String getStore_bg() {
        return store_bg;
    }

    public void setStore_bg(String store_bg) {
        this.store_bg = store_bg;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public void setStore_desc(String store_desc) {
        this.store_desc = store_desc;
    }

    public String getStore_keyword() {
        return store_keyword;
    }

    public void setStore_keyword(String store_keyword) {
        this.store_keyword = store_keyword;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_service() {
        return store_service;
    }

    public void setStore_service(String store_service) {
        this.store_service = store_service;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Like the other setters, this replaces the stored text outright, with no merging with an
     * earlier value.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
