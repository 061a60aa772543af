/*
 * Plain holder of eighteen strings for identifiers, names and amounts. It has no Gson annotations
 * and no logic: callers move values in and out through the getters and setters. Every field starts
 * as an empty string, so a getter returns "" rather than null until a setter stores something
 * else; a setter can still store null.
 */
package com.brivitra.r_sales.models.topup.recharge;

public class RechargePojo {
    /**
     * Field names mix snake_case and camelCase, and the getters and setters copy each spelling,
     * for example getSub_category_hash_id and getSubCategory.
     */
    private String sub_category_hash_id = "";
    private String subCategory = "";
    private String selected_category = "";
    private String category = "";
    private String party_hash_id = "";
    private String productName = "";
    private String party = "";
    /**
     * Money values are kept as text, so callers parse them; parsing the untouched default "" with
     * Integer.parseInt or Double.parseDouble throws NumberFormatException.
     */
    private String amount = "";
    private String mrp = "";
    private String comm = "";
    private String tax = "";
    private String netAmount = "";
    private String rechargeAmount = "";
    /**
     * Kept as a free-form string; nothing here limits it to particular values.
     */
    private String decountType = "";
    /**
     * Identifier fields such as product_hash_id and party_hash_id are opaque strings, stored and
     * returned unchanged.
     */
    private String product_hash_id = "";
    /**
     * recharge_sim, lapu_no and lapu_id also default to "", so a getter never shows whether a
     * value was really set or just left empty.
     */
    private String recharge_sim ="";
    private String lapu_no = "";
    private String lapu_id = "";

    public String getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getComm() {
        return comm;
    }

    public String getDecountType() {
        return decountType;
    }

    public String getLapu_id() {
        return lapu_id;
    }

    public String getLapu_no() {
        return lapu_no;
    }

    public String getMrp() {
        return mrp;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getParty() {
        return party;
    }

    public String getParty_hash_id() {
        return party_hash_id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProduct_hash_id() {
        return product_hash_id;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRecharge_sim() {
        return recharge_sim;
    }

    public String getSelected_category() {
        return selected_category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSub_category_hash_id() {
        return sub_category_hash_id;
    }

    public String getTax() {
        return tax;
    }

    /**
     * Replaces the empty default outright; passing null makes getAmount return null afterwards.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public void setDecountType(String decountType) {
        this.decountType = decountType;
    }

    public void setLapu_id(String lapu_id) {
        this.lapu_id = lapu_id;
    }

    public void setLapu_no(String lapu_no) {
        this.lapu_no = lapu_no;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    /**
     * Stores the text as given; no value here is recomputed from amount, tax or comm.
     */
    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setParty_hash_id(String party_hash_id) {
        this.party_hash_id = party_hash_id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProduct_hash_id(String product_hash_id) {
        this.product_hash_id = product_hash_id;
    }

    /**
     * rechargeAmount is held apart from amount, and nothing ties the two together.
     */
    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRecharge_sim(String recharge_sim) {
        this.recharge_sim = recharge_sim;
    }

    public void setSelected_category(String selected_category) {
        this.selected_category = selected_category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSub_category_hash_id(String sub_category_hash_id) {
        this.sub_category_hash_id = sub_category_hash_id;
    }

    /**
     * Like every setter here, it assigns directly without trimming or checking the format.
     */
    public void setTax(String tax) {
        this.tax = tax;
    }
}
