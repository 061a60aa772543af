/*
 * Holds one accessory entry that Gson decodes from the party ODU details reply. The JSON keys
 * adjust, alloted_quantity, name and used_quantity map onto string fields with plain getters and
 * setters.
 */
package com.brivitra.r_sales.models.ncp.partyodudetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Accessory {

    @SerializedName("adjust")
    @Expose
    private String adjust;
    /**
     * Quantities stay as strings, and Gson also fills a String field from a JSON number. Callers
     * must parse them before any arithmetic and expect null when a key is absent.
     */
    @SerializedName("alloted_quantity")
    @Expose
    private String allotedQuantity;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("used_quantity")
    @Expose
    private String usedQuantity;

    public String getAdjust() {
        return adjust;
    }

    public String getAllotedQuantity() {
        return allotedQuantity;
    }

    public String getName() {
        return name;
    }

    public String getUsedQuantity() {
        return usedQuantity;
    }


    public void setAdjust(String adjust) {
        this.adjust = adjust;
    }

    public void setAllotedQuantity(String allotedQuantity) {
        this.allotedQuantity = allotedQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsedQuantity(String usedQuantity) {
        this.usedQuantity = usedQuantity;
    }

}
