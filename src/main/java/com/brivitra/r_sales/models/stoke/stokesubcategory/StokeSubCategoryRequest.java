/*
 * Carries the options for a sub-category stock request, which Gson writes into the request body
 * under the snake_case keys. Fields left null are omitted, since Gson drops null fields by
 * default.
 */
package com.brivitra.r_sales.models.stoke.stokesubcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StokeSubCategoryRequest {

    /**
     * allow_stock is written as a JSON number (1 for 1L) and include_parties as true or false, so
     * each must be set with the type the receiving side reads.
     */
    @Expose
    @SerializedName("allow_stock")
    private Long allowStock;
    @Expose
    @SerializedName("include_parties")
    private Boolean includeParties;
    @Expose
    @SerializedName("select_field")
    private String selectField;
    @Expose
    @SerializedName("sub_category")
    private String subCategory;

    public Long getAllowStock() {
        return allowStock;
    }

    public Boolean getIncludeParties() {
        return includeParties;
    }

    public String getSelectField() {
        return selectField;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setAllowStock(Long allowStock) {
        this.allowStock = allowStock;
    }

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
