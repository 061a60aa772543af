/*
 * Request body with one key, select_field, set through its only setter; Gson writes no other key.
 */
package com.brivitra.r_sales.models.topup.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryRequest {

    @Expose
    @SerializedName("select_field")
    private String selectField;

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }
}
