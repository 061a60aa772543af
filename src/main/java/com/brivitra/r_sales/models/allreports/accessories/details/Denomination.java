/*
 * Represents one entry of the denominations list in the sale detail payload: an amount, a
 * quantity, a remark and two identifiers, all held as Strings.
 */
package com.brivitra.r_sales.models.allreports.accessories.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Denomination {

    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * The identifiers are stored as text even when sent as JSON numbers, so comparing them with
     * equals needs both sides in the same textual form. For example, 5 and "5" both become "5",
     * but "05" stays "05".
     */
    @Expose
    @SerializedName("denomination_id")
    private String denominationId;
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * The JSON key is spelled sale_denominiation_id and must keep that exact spelling for the
     * value to bind.
     */
    @Expose
    @SerializedName("sale_denominiation_id")
    private String saleDenominiationId;

    public String getAmount() {
        return amount;
    }

    public String getDenominationId() {
        return denominationId;
    }

    public String getQty() {
        return qty;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaleDenominiationId() {
        return saleDenominiationId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDenominationId(String denominationId) {
        this.denominationId = denominationId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleDenominiationId(String saleDenominiationId) {
        this.saleDenominiationId = saleDenominiationId;
    }

}
