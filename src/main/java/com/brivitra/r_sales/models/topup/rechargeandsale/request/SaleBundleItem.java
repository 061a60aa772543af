/*
 * Holds amount, denomination and qty for a bundle entry, which Gson converts by the SerializedName
 * keys, and getters return exactly what the setters stored.
 */
package com.brivitra.r_sales.models.topup.rechargeandsale.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleBundleItem {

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

    /**
     * Accepts any text, including empty or non-numeric strings, because no parsing happens here,
     * so the value reaches the JSON as given.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

}
