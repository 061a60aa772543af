package com.brivitra.r_sales.models.stoke.stokecategory;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Request body for the category list. Both fields start null, and the setters accept any value,
 * null included.
 */
public class StokeCategoryRequest {

    @a_2
    @c_2("parent_cat_slug")
    private String parentCatSlug;
    @a_2
    @c_2("select_field")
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
