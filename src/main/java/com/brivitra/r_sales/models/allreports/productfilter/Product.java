/*
 * One product entry used by the product filter report, with four snake_case JSON keys mapped by
 * Gson to String fields. Each field stays null when its key is absent, and the accessors only
 * store and return values.
 */
package com.brivitra.r_sales.models.allreports.productfilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    /**
     * The blank lines below do not separate these annotations from the field; both still apply to
     * displayName.
     */
    @Expose
    @SerializedName("display_name")


    private String displayName;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * sub_category_id is a String, not a number, so comparisons are textual: "10" sorts before
     * "9".
     */
    @Expose
    @SerializedName("sub_category_id")
    private String subCategoryId;
    @Expose
    @SerializedName("hash_id")
    private String hashId;

    public String getDisplayName() {
        return displayName;
    }

    public String getHashId() {
        return hashId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
