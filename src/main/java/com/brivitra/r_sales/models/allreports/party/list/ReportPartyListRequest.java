/*
 * Request entry with setters only; Gson writes the values under "name" and "value".
 */
package com.brivitra.r_sales.models.allreports.party.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportPartyListRequest {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Integer, so it is written as a JSON number; if left unset, Gson's default leaves the key
     * out.
     */
    @Expose
    @SerializedName("value")
    private Integer value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
