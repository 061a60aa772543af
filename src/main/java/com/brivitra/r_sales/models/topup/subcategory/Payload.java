/*
 * One sub-category from the top-up sub-category reply, read only through getters: its codes, name,
 * MRP, recharge amount, tax, a default discount with its type and rule, and discounts for each
 * party type.
 */
package com.brivitra.r_sales.models.topup.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("code")
    private String code;
    /**
     * This discount and discount_type belong to the sub-category itself, while partyTypes below
     * can carry a separate discount for each party type; choosing which one applies is left to the
     * caller.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("discount_rule")
    private String discount_rule;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("mrp")
    private String mrp;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * party_type_classes is a single string, separate from the party_types list, and nothing here
     * relates the two.
     */
    @Expose
    @SerializedName("party_type_classes")
    private String partyTypeClasses;
    @Expose
    @SerializedName("party_types")
    private List<PartyType> partyTypes;
    /**
     * recharge_amount, mrp and tax are String fields, and Gson also reads JSON numbers into them.
     */
    @Expose
    @SerializedName("recharge_amount")
    private String rechargeAmount;
    /**
     * code and sub_category_code are separate keys, each with its own getter.
     */
    @Expose
    @SerializedName("sub_category_code")
    private String subCategoryCode;
    @Expose
    @SerializedName("tax")
    private String tax;

    public String getCode() {
        return code;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscount_rule() {
        return discount_rule;
    }

    public String getHashId() {
        return hashId;
    }

    public String getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public String getPartyTypeClasses() {
        return partyTypeClasses;
    }

    public List<PartyType> getPartyTypes() {
        return partyTypes;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public String getTax() {
        return tax;
    }
}
