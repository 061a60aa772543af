/*
 * Holds amount, denomination and qty for a refill line, which Gson converts by the SerializedName
 * keys, and each accessor simply reads or writes one field.
 */
package com.brivitra.r_sales.models.topup.rechargeandsale.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleRefillItem {

    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("denomination")
    private String denomination;
    /**
     * The Expose annotation keeps qty in the output even when Gson is set to serialize only
     * annotated fields; a null qty is still omitted by default.
     */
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
