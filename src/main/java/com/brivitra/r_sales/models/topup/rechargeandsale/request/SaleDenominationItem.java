/*
 * Holds amount, denomination and qty for one denomination line, which Gson maps through the
 * SerializedName keys, and no field depends on another.
 */
package com.brivitra.r_sales.models.topup.rechargeandsale.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleDenominationItem {

    @Expose
    @SerializedName("amount")
    private Integer amount;
    /**
     * The denomination is kept as free text alongside the numeric amount, and nothing checks that
     * the two agree with each other.
     */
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
