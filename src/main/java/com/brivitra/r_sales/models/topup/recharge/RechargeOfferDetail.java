/*
 * Holds one offer entry of amount, denomination and qty, mapped to JSON by Gson using the
 * SerializedName keys, with plain accessors that neither validate nor convert.
 */
package com.brivitra.r_sales.models.topup.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeOfferDetail {

    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("denomination")
    private String denomination;
    @Expose
    @SerializedName("qty")
    private String qty;

    /**
     * Returns the boxed Integer as stored, which is null when the JSON had no amount key, so
     * unboxing it to int would throw NullPointerException.
     */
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
