/*
 * One denomination line for a payment body: Gson writes the label and quantity as strings and the
 * amount as an Integer.
 */
package com.brivitra.r_sales.models.paymentcollection.paymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DenominationLine {

    /**
     * Stored as given; nothing here multiplies qty by denomination or checks the amount against
     * them.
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

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
