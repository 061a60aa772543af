/*
 * Builds the request body for a party query from three Integer switches and one text field, each
 * written under its JSON key by @SerializedName.
 */
package com.brivitra.r_sales.models.paymentcollection.collection_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestParty {

    /**
     * These switches are boxed Integers, so an unset one stays null. In its default setup, Gson
     * leaves null fields out of the JSON it writes, so an unset switch sends no key at all rather
     * than 0.
     */
    @Expose
    @SerializedName("include_outstanding_limit")
    private Integer includeOutstandingLimit;
    @Expose
    @SerializedName("include_partytype")
    private Integer includePartytype;
    @Expose
    @SerializedName("include_system_defined")
    private Integer includeSystemDefined;
    /**
     * Sent exactly as set, with no value checked here.
     */
    @Expose
    @SerializedName("select_field")
    private String selectField;

    public Integer getIncludeOutstandingLimit() {
        return includeOutstandingLimit;
    }

    public Integer getIncludePartytype() {
        return includePartytype;
    }

    public Integer getIncludeSystemDefined() {
        return includeSystemDefined;
    }

    public String getSelectField() {
        return selectField;
    }

    public void setIncludeOutstandingLimit(Integer includeOutstandingLimit) {
        this.includeOutstandingLimit = includeOutstandingLimit;
    }

    public void setIncludePartytype(Integer includePartytype) {
        this.includePartytype = includePartytype;
    }

    public void setIncludeSystemDefined(Integer includeSystemDefined) {
        this.includeSystemDefined = includeSystemDefined;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }
}
