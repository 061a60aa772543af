/*
 * Builds the request body for the party list, with each option bound to a snake_case key through
 * @SerializedName. The three include_* options are Integer objects, so they stay null until set.
 * With Gson's default settings, null fields are left out of the JSON, so an unset option is simply
 * not sent.
 */
package com.brivitra.r_sales.models.allreports.party_report.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyListRequest {

    /**
     * selectField is sent as a single string, and this class places no rule on its content.
     */
    @Expose
    @SerializedName("select_field")
    private String selectField;
    /**
     * The include_* values are passed through without validation, so any integer, including a
     * negative one, goes out as it is.
     */
    @Expose
    @SerializedName("include_outstanding_limit")
    private Integer includeOutstandingLimit;
    @Expose
    @SerializedName("include_system_defined")
    private Integer includeSystemDefined;
    @Expose
    @SerializedName("include_partytype")
    private Integer includePartytype;

    public String getSelectField() {
        return selectField;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }

    public Integer getIncludeOutstandingLimit() {
        return includeOutstandingLimit;
    }

    public void setIncludeOutstandingLimit(Integer includeOutstandingLimit) {
        this.includeOutstandingLimit = includeOutstandingLimit;
    }

    public Integer getIncludeSystemDefined() {
        return includeSystemDefined;
    }

    public void setIncludeSystemDefined(Integer includeSystemDefined) {
        this.includeSystemDefined = includeSystemDefined;
    }

    public Integer getIncludePartytype() {
        return includePartytype;
    }

    public void setIncludePartytype(Integer includePartytype) {
        this.includePartytype = includePartytype;
    }

}
