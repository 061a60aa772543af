/*
 * One denomination line inside a received-cash record, mapped by Gson from five JSON keys into
 * String fields. Quantity and amount both stay text, so numeric use needs parsing, and a value
 * like "500.00" compares unequal as text to "500".
 */
package com.brivitra.r_sales.models.cashreceived.cashreceiveddetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Denomination {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("cash_denominiation_id")
    private String cashDenominiationId;
    @Expose
    @SerializedName("denomination_id")
    private String denominationId;
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("remark")
    private String remark;

    public String getAmount() {
        return amount;
    }

    public String getCashDenominiationId() {
        return cashDenominiationId;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCashDenominiationId(String cashDenominiationId) {
        this.cashDenominiationId = cashDenominiationId;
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

}
