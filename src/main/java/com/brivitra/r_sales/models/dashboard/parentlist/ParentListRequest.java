/*
 * Request body that carries a single select_field value.
 */
package com.brivitra.r_sales.models.dashboard.parentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentListRequest {
                /**
                 * If it is never set, it stays null, and Gson's default serialization omits the
                 * key, which sends an empty object.
                 */
                @SerializedName("select_field")
                @Expose
                private String selectField;

    public String getSelectField() {
        return selectField;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }

}
