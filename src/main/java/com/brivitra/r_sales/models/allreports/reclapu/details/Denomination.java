/*
 * Holds one denomination entry, with amount, qty, remark and two identifiers, all as strings that
 * Gson fills from the keys named in the annotations.
 */
package com.brivitra.r_sales.models.allreports.reclapu.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Denomination {

    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * qty and amount are both strings, so a line total such as qty 3 at amount 500 giving 1500 is
     * left to the caller to compute after parsing.
     */
    @Expose
    @SerializedName("qty")
    private String qty;
    /**
     * Keep the key sale_denominiation_id spelled exactly as it is, since Gson matches the JSON key
     * character for character; changing the spelling here alone would leave this field null.
     */
    @Expose
    @SerializedName("sale_denominiation_id")
    private String saleDenominiationId;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("denomination_id")
    private String denominationId;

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
