/*
 * Two-field Gson model that carries lapu_balance and recharge_balance as boxed Integers.
 */
package com.brivitra.r_sales.models.dashboard.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecLapuBalanceRequest {

    /**
     * Integer here, while Rec_Lapu_Payload uses String; a JSON value such as 12.5 fails Gson's int
     * parsing instead of being truncated.
     */
    @SerializedName("lapu_balance")
    @Expose
    private Integer lapuBalance;
    @SerializedName("recharge_balance")
    @Expose
    private Integer rechargeBalance;

    public Integer getLapuBalance() {
        return lapuBalance;
    }

    public Integer getRechargeBalance() {
        return rechargeBalance;
    }

    public void setLapuBalance(Integer lapuBalance) {
        this.lapuBalance = lapuBalance;
    }

    public void setRechargeBalance(Integer rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }
}
