/*
 * Models one row of the accessories ledger report as sent in JSON. Gson creates one instance for
 * each element of the aaData list in this package's Payload and fills each field from the key
 * named in its @SerializedName. Every field is a String, so quantities and dates reach callers as
 * text and must be parsed before arithmetic or sorting. A key missing from the JSON leaves its
 * field null, and the matching getter then returns null.
 */
package com.brivitra.r_sales.models.allreports.accessoriesledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    @Expose
    @SerializedName("challan_invoice")
    private String challanInvoice;
    @Expose
    @SerializedName("crdb")
    private String crdb;
    /**
     * Dates stay as the server's text, and comparing two of these strings orders them correctly
     * only if the server sends a fixed, zero-padded format.
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Kept as opaque text, and nothing in the model checks its form or uniqueness.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * Gson also fills a String field from a JSON number, so qty may arrive either way; a caller
     * using Integer.parseInt must handle null and non-integer text such as a decimal.
     */
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("ref_hash_id")
    private String refHashId;
    @Expose
    @SerializedName("ref_type")
    private String refType;
    @Expose
    @SerializedName("source_destination")
    private String sourceDestination;
    /**
     * Stock in and stock out are separate text values, and any running balance must be computed by
     * the caller after parsing both and deciding how to treat null.
     */
    @Expose
    @SerializedName("stock_in")
    private String stockIn;
    @Expose
    @SerializedName("stock_out")
    private String stockOut;
    @Expose
    @SerializedName("sub_category")
    private String subCategory;

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getChallanInvoice() {
        return challanInvoice;
    }

    public String getCrdb() {
        return crdb;
    }

    public String getDate() {
        return date;
    }

    public String getHashId() {
        return hashId;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getProductName() {
        return productName;
    }

    public String getQty() {
        return qty;
    }

    public String getRefHashId() {
        return refHashId;
    }

    public String getRefType() {
        return refType;
    }

    public String getSourceDestination() {
        return sourceDestination;
    }

    public String getStockIn() {
        return stockIn;
    }

    public String getStockOut() {
        return stockOut;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setChallanInvoice(String challanInvoice) {
        this.challanInvoice = challanInvoice;
    }

    public void setCrdb(String crdb) {
        this.crdb = crdb;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRefHashId(String refHashId) {
        this.refHashId = refHashId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setSourceDestination(String sourceDestination) {
        this.sourceDestination = sourceDestination;
    }

    public void setStockIn(String stockIn) {
        this.stockIn = stockIn;
    }

    public void setStockOut(String stockOut) {
        this.stockOut = stockOut;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

}
