/*
 * Holds the one setting this class parses from the reply, kept as the raw string under
 * _lapu_has_discount_or_commission.
 */
package com.brivitra.r_sales.models.topup.lapusetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    @Expose
    @SerializedName("_lapu_has_discount_or_commission")
    private String lapuHasDiscountOrCommission;

    public String getLapuHasDiscountOrCommission() {
        return lapuHasDiscountOrCommission;
    }
}
