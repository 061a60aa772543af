/*
 * Holds one product line of a detail record decoded from JSON with Gson, each private field bound
 * to the snake_case key named in its @SerializedName annotation. Every field is a String, so
 * amounts, rates, counts and flags arrive as text, and any arithmetic or comparison needs parsing
 * by the caller. Getters and setters only read and write the field of the same name, with no
 * checks or conversion, so a key absent from the JSON leaves its field null.
 */
package com.brivitra.r_sales.models.allreports.reclapu.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * commission and discount are plain text. When the JSON holds a number such as 12.5, Gson's
     * String adapter keeps its text, so the field reads "12.5".
     */
    @SerializedName("commission")
    @Expose
    private String commission;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * discountType arrives as its own key beside discount, and neither value is checked against
     * the other here.
     */
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("incentive")
    @Expose
    private String incentive;
    /**
     * incentiveType pairs with incentive in the same way, with no validation of either value.
     */
    @SerializedName("incentive_type")
    @Expose
    private String incentiveType;
    /**
     * Kept as a String rather than a boolean. A JSON true is stored as the text "true", so callers
     * compare strings instead of testing a flag.
     */
    @SerializedName("is_applicable_for_ncp")
    @Expose
    private String isApplicableForNcp;
    @SerializedName("mob_id")
    @Expose
    private String mobId;
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("party_lapu_name")
    @Expose
    private String partyLapuName;
    @SerializedName("party_lapu_no")
    @Expose
    private String partyLapuNo;
    /**
     * price, quantity, sub_total, tax, tax_amount and total_amount are all text with no relation
     * enforced between them. Nothing here computes or checks a total from the others.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("product_discount")
    @Expose
    private String productDiscount;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("recharge_amount")
    @Expose
    private String rechargeAmount;
    @SerializedName("recharge_sim_lapu")
    @Expose
    private String rechargeSimLapu;
    @SerializedName("recharge_sim_name")
    @Expose
    private String rechargeSimName;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sub_category_name")
    @Expose
    private String subCategoryName;
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("tax_amount")
    @Expose
    private String taxAmount;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("txn_id")
    @Expose
    private String txnId;

    /**
     * Getters return the stored reference, which is null for any key the response omitted or sent
     * as JSON null.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public String getCode() {
        return code;
    }

    public String getCommission() {
        return commission;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIncentive() {
        return incentive;
    }

    public String getIncentiveType() {
        return incentiveType;
    }

    public String getIsApplicableForNcp() {
        return isApplicableForNcp;
    }

    public String getMobId() {
        return mobId;
    }

    public String getOperation() {
        return operation;
    }

    public String getPartyLapuName() {
        return partyLapuName;
    }

    public String getPartyLapuNo() {
        return partyLapuNo;
    }

    public String getPrice() {
        return price;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeSimLapu() {
        return rechargeSimLapu;
    }

    public String getRechargeSimName() {
        return rechargeSimName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTxnId() {
        return txnId;
    }

    /**
     * Setters overwrite without validation and accept null. When the object is serialized with a
     * default Gson, a field set to null is left out of the output.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public void setIncentiveType(String incentiveType) {
        this.incentiveType = incentiveType;
    }

    public void setIsApplicableForNcp(String isApplicableForNcp) {
        this.isApplicableForNcp = isApplicableForNcp;
    }

    public void setMobId(String mobId) {
        this.mobId = mobId;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPartyLapuName(String partyLapuName) {
        this.partyLapuName = partyLapuName;
    }

    public void setPartyLapuNo(String partyLapuNo) {
        this.partyLapuNo = partyLapuNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductDiscount(String productDiscount) {
        this.productDiscount = productDiscount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeSimLapu(String rechargeSimLapu) {
        this.rechargeSimLapu = rechargeSimLapu;
    }

    public void setRechargeSimName(String rechargeSimName) {
        this.rechargeSimName = rechargeSimName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
