/*
 * One party type's discount inside a sub-category: the party type id plus its discount amount and
 * discount type, both kept as raw strings and read through getters only.
 */
package com.brivitra.r_sales.models.topup.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyType {

    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_type")
    private String discount_type;
    @Expose
    @SerializedName("partytype_id")
    private String partytypeId;

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getPartytypeId() {
        return partytypeId;
    }
}
