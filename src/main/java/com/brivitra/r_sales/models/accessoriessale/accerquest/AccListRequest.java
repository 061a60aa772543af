/*
 * Gson-mapped request body with a select_field string and an allow_ncp integer.
 */
package com.brivitra.r_sales.models.accessoriessale.accerquest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccListRequest {

    @Expose
    @SerializedName("select_field")
    private String selectField;
    /**
     * A boxed Integer, so it can stay unset, and with Gson's default settings a null field is left
     * out of the serialized JSON.
     */
    @Expose
    @SerializedName("allow_ncp")
    private Integer allowNcp;

    public Integer getAllowNcp() {
        return allowNcp;
    }

    public String getSelectField() {
        return selectField;
    }

    public void setAllowNcp(Integer allowNcp) {
        this.allowNcp = allowNcp;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }
}
