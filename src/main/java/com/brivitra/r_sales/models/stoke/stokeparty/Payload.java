/*
 * Holds one party entry that Gson builds from each element of the party reply's payload array. It
 * maps the snake_case JSON keys onto these fields through @SerializedName.
 */
package com.brivitra.r_sales.models.stoke.stokeparty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("firmuser_id")
    private String firmuserId;
    /**
     * Kept as a String, so a JSON true or 1 arrives as the text "true" or "1", and any test on it
     * must compare strings.
     */
    @Expose
    @SerializedName("is_systemdefined")
    private String isSystemdefined;
    @Expose
    @SerializedName("name")
    private String name;

    public String getFirmuserId() {
        return firmuserId;
    }

    public String getIsSystemdefined() {
        return isSystemdefined;
    }

    public String getName() {
        return name;
    }

    public void setFirmuserId(String firmuserId) {
        this.firmuserId = firmuserId;
    }

    public void setIsSystemdefined(String isSystemdefined) {
        this.isSystemdefined = isSystemdefined;
    }

    public void setName(String name) {
        this.name = name;
    }

}
