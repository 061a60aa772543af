/*
 * Holds one cash-count row, with the denomination and quantity as text and the amount as an
 * Integer. Denominations reads and writes it under key "4".
 */
package com.brivitra.r_sales.models.paymentcollection.paymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Denomination4 {

    /**
     * Set separately from the text fields, so denomination "20" with qty "5" yields 100 here only
     * when the caller stores it.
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
