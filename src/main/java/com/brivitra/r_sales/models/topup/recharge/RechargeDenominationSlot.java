/*
 * Gson model for one denomination row with amount, denomination and qty keys. amount is a number,
 * while denomination and qty travel as strings, so arithmetic on them needs parsing first.
 */
package com.brivitra.r_sales.models.topup.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeDenominationSlot {


    /**
     * A JSON amount that is not a whole number, such as 10.5, cannot be read into this Integer and
     * makes Gson deserialization fail.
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
