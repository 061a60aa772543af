package com.brivitra.r_sales.models.allreports.productfilter;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Product entry with two names, displayName and productName. They are stored separately and never
 * derived from each other.
 */
public class Product {

    @a_2
    @c_2("display_name")


    private String displayName;
    @a_2
    @c_2("product_name")
    private String productName;
    /**
     * The sub-category id is held as text, not a number, so comparisons need equals rather than
     * ==.
     */
    @a_2
    @c_2("sub_category_id")
    private String subCategoryId;
    @a_2
    @c_2("hash_id")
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
