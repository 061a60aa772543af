/*
 * Carries the filter options that Gson writes into the JSON body of a party-list request. Gson
 * leaves null fields out by default, so only the options set here are sent.
 */
package com.brivitra.r_sales.models.stoke.stokeparty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StokePartyRequest {

    /**
     * Boxed Long rather than long, so an option left unset stays null and is omitted rather than
     * sent as 0.
     */
    @Expose
    @SerializedName("exclude_me")
    private Long excludeMe;
    @Expose
    @SerializedName("only_dse_fse")
    private Long onlyDseFse;
    @Expose
    @SerializedName("select_field")
    private String selectField;

    public Long getExcludeMe() {
        return excludeMe;
    }

    public Long getOnlyDseFse() {
        return onlyDseFse;
    }

    public String getSelectField() {
        return selectField;
    }

    public void setExcludeMe(Long excludeMe) {
        this.excludeMe = excludeMe;
    }

    public void setOnlyDseFse(Long onlyDseFse) {
        this.onlyDseFse = onlyDseFse;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }

}
