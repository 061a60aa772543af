/*
 * Describes one denomination row with its amount, quantity, remark and two ids, mapped from JSON
 * by Gson. The Payload in this package declares its list with the cash received Denomination type,
 * so that payload does not fill this class.
 */
package com.brivitra.r_sales.models.cashtransfer.cashtransferdetails;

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
    /**
     * Quantity and amount are both text, so callers must parse them before any arithmetic, and
     * nothing here ties amount to qty.
     */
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
