/*
 * Gson-mapped product entry of an accessories list: name, id and code, remaining quantity, stock
 * type, tax and discount settings, party type data and the product's serial numbers, plus an
 * unannotated Button string. Numeric values arrive as strings and both lists may be null, so
 * readers need to check before iterating or parsing.
 */
package com.brivitra.r_sales.models.accessoriessale.accerquest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    /**
     * Explicitly null, so when the JSON has no serial_nos key, getSerialNos returns null rather
     * than an empty list.
     */
    @Expose
    @SerializedName("serial_nos")
    private List<SerialNo> serialNos = null;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_rule")
    private String discountRule;
    @Expose
    @SerializedName("remaining_qty")
    private String remainingQty;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * Typed as Object, so Gson fills it with generic maps or lists, and nothing here converts it
     * into PartyTypeDetail objects.
     */
    @Expose
    @SerializedName("party_types")
    private Object partyTypes;
    /**
     * Like serialNos, this stays null when the key is absent.
     */
    @Expose
    @SerializedName("party_types_ids")
    private List<String> partyTypesIds = null;
    /**
     * A single string, unlike the id list above, and nothing here links its contents to
     * partyTypesIds.
     */
    @Expose
    @SerializedName("party_type_classes")
    private String partyTypeClasses;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("stock_type")
    private String stockType;

    /**
     * Starts as "" through the default constructor, so an instance Gson fills still reads ""
     * unless setButton changes it or the JSON carries a matching Button key.
     */
    private String Button = "";

    public String getButton() {
        return Button;
    }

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

    public String getPartyTypeClasses() {
        return partyTypeClasses;
    }

    public Object getPartyTypes() {
        return partyTypes;
    }

    public List<String> getPartyTypesIds() {
        return partyTypesIds;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public List<SerialNo> getSerialNos() {
        return serialNos;
    }

    public String getStockType() {
        return stockType;
    }

    public String getTax() {
        return tax;
    }

    /**
     * Assigns the capitalised field directly, and the parameter's lower-case name keeps the two
     * apart without needing this.
     */
    public void setButton(String button) {
        Button = button;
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

    public void setPartyTypeClasses(String partyTypeClasses) {
        this.partyTypeClasses = partyTypeClasses;
    }

    public void setPartyTypes(Object partyTypes) {
        this.partyTypes = partyTypes;
    }

    public void setPartyTypesIds(List<String> partyTypesIds) {
        this.partyTypesIds = partyTypesIds;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    public void setSerialNos(List<SerialNo> serialNos) {
        this.serialNos = serialNos;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
