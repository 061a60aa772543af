package com.brivitra.r_sales.models.stoke.stokesubcategory;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * allowStock is a boxed Long and includeParties a boxed Boolean, so either stays null when unset;
 * unboxing a null getter result throws NullPointerException.
 */
public class StokeSubCategoryRequest {

    @a_2
    @c_2("allow_stock")
    private Long allowStock;
    @a_2
    @c_2("include_parties")
    private Boolean includeParties;
    @a_2
    @c_2("select_field")
    private String selectField;
    @a_2
    @c_2("sub_category")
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
