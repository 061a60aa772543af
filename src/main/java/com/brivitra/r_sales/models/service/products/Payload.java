/*
 * Describes one product entry read from JSON, with each field bound by @SerializedName to a
 * snake_case key such as base_amount or hash_id. All values are stored as strings and returned
 * unchanged, including the amount, the discount flag and the discount limit.
 */
package com.brivitra.r_sales.models.service.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with the report package's Payload, so any class in this package that
 * names Payload without an import gets this one.
 */
public class Payload {

    /**
     * Gson writes a JSON boolean or number into a String field as its text, so a flag sent as true
     * arrives as "true" and has to be compared as text.
     */
    @Expose
    @SerializedName("allow_discount")
    private String allowDiscount;
    @Expose
    @SerializedName("base_amount")
    private String baseAmount;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("max_discount")
    private String maxDiscount;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("title")
    private String title;

    public String getAllowDiscount() {
        return allowDiscount;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getHashId() {
        return hashId;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public String getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public void setAllowDiscount(String allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
