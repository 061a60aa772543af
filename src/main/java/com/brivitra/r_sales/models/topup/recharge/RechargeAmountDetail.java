/*
 * Holds one JSON entry of amount, denomination and qty that Gson fills or writes through each
 * SerializedName key, and the accessors pass values through with no checks.
 */
package com.brivitra.r_sales.models.topup.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeAmountDetail {

    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("denomination")
    private String denomination;
    /**
     * qty is text while amount is an Integer, so a caller needing a count must parse it itself; a
     * key absent from the JSON leaves its field null.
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
