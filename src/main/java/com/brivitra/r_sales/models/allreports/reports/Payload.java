/*
 * Holds a party summary object decoded with Gson: an identifier, a name, a party type, an
 * outstanding figure, an over-limit value and a system-defined marker. Each is a String with plain
 * accessors.
 */
package com.brivitra.r_sales.models.allreports.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    /**
     * isSystemdefined and overLimit are text rather than booleans. A JSON true or false is stored
     * as "true" or "false", so callers must compare strings.
     */
    @SerializedName("is_systemdefined")
    @Expose
    private String isSystemdefined;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("outstanding")
    @Expose
    private String outstanding;
    @SerializedName("over_limit")
    @Expose
    private String overLimit;
    @SerializedName("party_type")
    @Expose
    private String partyType;

    /**
     * Accessors pass values through unchanged. A key missing from the JSON leaves its getter
     * returning null.
     */
    public String getHashId() {
        return hashId;
    }

    public String getIsSystemdefined() {
        return isSystemdefined;
    }

    public String getName() {
        return name;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getOverLimit() {
        return overLimit;
    }

    public String getPartyType() {
        return partyType;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIsSystemdefined(String isSystemdefined) {
        this.isSystemdefined = isSystemdefined;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public void setPartyType(String partyType) {
        this.partyType = partyType;
    }
}
