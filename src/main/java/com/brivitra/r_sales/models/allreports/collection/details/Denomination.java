/*
 * Gson model for one entry of a "denominations" array, read-only, holding quantity and remark as
 * the raw JSON strings sent.
 */
package com.brivitra.r_sales.models.allreports.collection.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Denomination {

    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("remark")
    private String remark;

    public String getQty() {
        return qty;
    }

    public String getRemark() {
        return remark;
    }
}
