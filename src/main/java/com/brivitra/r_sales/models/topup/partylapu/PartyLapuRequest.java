/*
 * Request body of two strings that Gson writes under the JSON keys party and select_field; a field
 * left null is dropped from the output unless the Gson instance serializes nulls.
 */
package com.brivitra.r_sales.models.topup.partylapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyLapuRequest {

    @Expose
    @SerializedName("party")
    private String party;
    @Expose
    @SerializedName("select_field")
    private String selectField;

    public String getParty() {
        return party;
    }

    public String getSelectField() {
        return selectField;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }

}
