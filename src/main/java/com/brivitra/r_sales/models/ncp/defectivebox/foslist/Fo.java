/*
 * One entry of the foslist Payload's fos list, pairing a name with the value under firmuser_id.
 * Both are Strings and stay null when their key is missing.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.foslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fo {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("firmuser_id")
    @Expose
    private String firmuserId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirmuserId() {
        return firmuserId;
    }

    public void setFirmuserId(String firmuserId) {
        this.firmuserId = firmuserId;
    }
}
