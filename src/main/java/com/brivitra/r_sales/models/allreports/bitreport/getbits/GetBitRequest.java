/*
 * Gson request body with one key, select_field; default Gson settings leave it out of the output
 * when selectField is null.
 */
package com.brivitra.r_sales.models.allreports.bitreport.getbits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBitRequest {
    @Expose
    @SerializedName("select_field")
    private String selectField;

    public String getSelectField() {
        return selectField;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }
}
