/*
 * Body for a category lookup: Gson writes each field under the key in its annotation, and by
 * default it leaves out any field that is still null, so an unset value is simply absent from the
 * JSON.
 */
package com.brivitra.r_sales.models.stoke.stokecategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StokeCategoryRequest {

    @Expose
    @SerializedName("parent_cat_slug")
    private String parentCatSlug;
    @Expose
    @SerializedName("select_field")
    private String selectField;

    public String getParentCatSlug() {
        return parentCatSlug;
    }

    public String getSelectField() {
        return selectField;
    }

    public void setParentCatSlug(String parentCatSlug) {
        this.parentCatSlug = parentCatSlug;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }

}
