/*
 * Request body for the top-up sub-category list, with the keys include_parties, select_field and
 * sub_category, set through setters only.
 */
package com.brivitra.r_sales.models.topup.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryRequest {

    /**
     * A Boolean rather than a boolean, so it stays null unless setIncludeParties is called.
     */
    @Expose
    @SerializedName("include_parties")
    private Boolean includeParties;
    @Expose
    @SerializedName("select_field")
    private String selectField;
    @Expose
    @SerializedName("sub_category")
    private String subCategory;

    public void setIncludeParties(Boolean includeParties) {
        this.includeParties = includeParties;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
