/*
 * Holds amount, denomination and qty for a credit entry, which Gson reads and writes through the
 * SerializedName keys, and it has plain accessors only.
 */
package com.brivitra.r_sales.models.topup.rechargeandsale.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleCreditItem {

    /**
     * An Integer cannot take fractional JSON input, so reading 12.5 here makes Gson throw, while
     * whole values such as 12 are read normally.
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
