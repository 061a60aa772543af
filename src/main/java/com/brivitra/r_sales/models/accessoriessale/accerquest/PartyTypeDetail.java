/*
 * Gson-mapped entry pairing a party type id and class with a price, a discount and the discount's
 * type. Every value, numeric ones included, is a String, and Gson's string adapter reads JSON
 * numbers as their text, so callers must parse price and discount before doing any arithmetic.
 */
package com.brivitra.r_sales.models.accessoriessale.accerquest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyTypeDetail {

    @Expose
    @SerializedName("party_type_class")
    private String partyTypeClass;
    /**
     * Kept apart from discount and never applied to it here, so how the two combine with price is
     * left to the caller.
     */
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("party_type_id")
    private String partyTypeId;
    @Expose
    @SerializedName("price")
    private String price;
    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getPartyTypeClass() {
        return partyTypeClass;
    }

    public String getPartyTypeId() {
        return partyTypeId;
    }

    public String getPrice() {
        return price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setPartyTypeClass(String partyTypeClass) {
        this.partyTypeClass = partyTypeClass;
    }

    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
