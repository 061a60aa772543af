package com.brivitra.r_sales.models.stoke.availablestoke;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One row of the available-stock list. Every field is a String that starts as null, and the
 * setters store whatever they are given, null included, with no checks.
 */
public class AaDatum {

    @a_2
    @c_2("added_on")
    private String addedOn;
    @a_2
    @c_2("code")
    private String code;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("product_display_name")
    private String productDisplayName;
    @a_2
    @c_2("product_name")
    private String productName;
    @a_2
    @c_2("remaining_qty")
    private String remainingQty;
    @a_2
    @c_2("stock_type")
    private String stockType;
    @a_2
    @c_2("sub_category_title")
    private String subCategoryTitle;

    /**
     * The date is kept as text. Nothing here parses it or checks its format.
     */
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

    /**
     * The quantity stays as text, so callers must parse it themselves and handle null or
     * non-numeric values.
     */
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
