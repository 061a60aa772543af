package com.brivitra.r_sales.models.stoke.stokesubcategory;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * One sub-category item. Price, discount, tax and remaining quantity are Strings, so arithmetic
 * needs parsing and must handle null or non-numeric text.
 */
public class Payload {

    @a_2
    @c_2("code")
    private String code;
    @a_2
    @c_2("discount")
    private String discount;
    @a_2
    @c_2("discount_rule")
    private String discountRule;
    @a_2
    @c_2("discount_type")
    private String discountType;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("is_applicable_for_ncp")
    private String isApplicableForNcp;
    @a_2
    @c_2("mrp")
    private String mrp;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("recharge_amount")
    private String rechargeAmount;
    /**
     * remainingQty is text; compare it with a quantity only after converting, since string order
     * puts "10" before "9".
     */
    @a_2
    @c_2("remaining_qty")
    private String remainingQty;
    /**
     * Fully qualified because this package has its own SerialNo; a plain name would resolve to
     * that class instead of the accessoriessale.accerquest one used here.
     */
    @a_2
    @c_2("serial_nos")
    private List<com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo> serialNos = null;
    @a_2
    @c_2("stock_type")
    private String stockType;
    @a_2
    @c_2("sub_category_code")
    private String subCategoryCode;
    @a_2
    @c_2("tax")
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

    /**
     * Returns accerquest SerialNo objects, so this package's SerialNo, with its isChecked flag,
     * cannot be added to this list.
     */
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
