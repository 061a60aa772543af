/*
 * Describes one stock item in the sub-category reply's payload list. Its pricing, discount, tax
 * and remaining quantity are kept as Strings, and its serial numbers as a nested list. Gson fills
 * it by key through @SerializedName, and absent keys leave fields null. Every numeric value is
 * text, so any arithmetic must parse it first.
 */
package com.brivitra.r_sales.models.stoke.stokesubcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("code")
    private String code;
    /**
     * discount, discount_rule and discount_type are stored as received, and nothing here combines
     * them with mrp or tax, so a caller that needs a net price must parse and combine these
     * Strings itself.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_rule")
    private String discountRule;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * A flag kept as text, so a JSON true arrives as "true" and a 1 as "1"; compare against the
     * form the reply actually uses.
     */
    @Expose
    @SerializedName("is_applicable_for_ncp")
    private String isApplicableForNcp;
    @Expose
    @SerializedName("mrp")
    private String mrp;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("recharge_amount")
    private String rechargeAmount;
    /**
     * Text such as "3" must be parsed: Integer.parseInt("3") gives 3, while a value with a decimal
     * point such as "3.0" makes parseInt throw NumberFormatException.
     */
    @Expose
    @SerializedName("remaining_qty")
    private String remainingQty;
    /**
     * The elements are built as the SerialNo class from the accessoriessale.accerquest package,
     * named in full here. They are not instances of the SerialNo in this package. The list is null
     * when serial_nos is absent.
     */
    @Expose
    @SerializedName("serial_nos")
    private List<com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo> serialNos = null;
    @Expose
    @SerializedName("stock_type")
    private String stockType;
    @Expose
    @SerializedName("sub_category_code")
    private String subCategoryCode;
    @Expose
    @SerializedName("tax")
    private String tax;

    public String getCode() {
        return code;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountRule() {
        return discountRule;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIsApplicableForNcp() {
        return isApplicableForNcp;
    }

    public String getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public List<com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo> getSerialNos() {
        return serialNos;
    }

    public String getStockType() {
        return stockType;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public String getTax() {
        return tax;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountRule(String discountRule) {
        this.discountRule = discountRule;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIsApplicableForNcp(String isApplicableForNcp) {
        this.isApplicableForNcp = isApplicableForNcp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    public void setSerialNos(List<com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo> serialNos) {
        this.serialNos = serialNos;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

}
