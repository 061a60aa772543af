/*
 * Carries the amount, denomination and qty keys shared with every RechargeDenominationSlot class.
 * Gson reads amount as a whole number and keeps the other two exactly as the JSON text gave them.
 */
package com.brivitra.r_sales.models.topup.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeDenominationSlot5 {

    /**
     * Null when absent from the JSON, and Gson rejects a non-integer value such as 1.25.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("denomination")
    private String denomination;
    @Expose
    @SerializedName("qty")
    private String qty;

    public Integer getAmount() {
        return amount;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getQty() {
        return qty;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

}
