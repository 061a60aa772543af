package com.brivitra.r_sales.models.accessoriessale.accerquest;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Per-party-type pricing entry. price and discount are Strings, so the meaning of discount under
 * discountType is left to the code that reads them.
 */
public class PartyTypeDetail {

    @a_2
    @c_2("party_type_class")
    private String partyTypeClass;
    @a_2
    @c_2("discount_type")
    private String discountType;
    @a_2
    @c_2("discount")
    private String discount;
    @a_2
    @c_2("party_type_id")
    private String partyTypeId;
    /**
     * This is a String with no default. Parse failures and nulls are the caller's to handle.
     */
    @a_2
    @c_2("price")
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
