/*
 * Holds one row of an available-stock listing as Gson binds it from JSON: each field is filled
 * from the key named in its @SerializedName, and the getters and setters only read and replace
 * those fields. Every value, including the quantity, is kept as a String. A key missing from the
 * JSON leaves its field null, and callers do any number parsing themselves.
 */
package com.brivitra.r_sales.models.stoke.availablestoke;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    /**
     * Gson binds by the annotation's key, so the Java field can be renamed freely while the JSON
     * name must stay exactly "added_on".
     */
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("product_display_name")
    private String productDisplayName;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * Text rather than a number, so a value such as "12.5" arrives unchanged and a caller must
     * parse it and handle null or non-numeric input.
     */
    @Expose
    @SerializedName("remaining_qty")
    private String remainingQty;
    @Expose
    @SerializedName("stock_type")
    private String stockType;
    @Expose
    @SerializedName("sub_category_title")
    private String subCategoryTitle;

    public String getAddedOn() {
        return addedOn;
    }

    public String getCode() {
        return code;
    }

    public String getHashId() {
        return hashId;
    }

    public String getProductDisplayName() {
        return productDisplayName;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public String getStockType() {
        return stockType;
    }

    public String getSubCategoryTitle() {
        return subCategoryTitle;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public void setSubCategoryTitle(String subCategoryTitle) {
        this.subCategoryTitle = subCategoryTitle;
    }

}
