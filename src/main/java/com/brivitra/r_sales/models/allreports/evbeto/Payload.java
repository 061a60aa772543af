/*
 * Holds the aaData row list and three totals, all as strings exactly as the reply sends them.
 */
package com.brivitra.r_sales.models.allreports.evbeto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData;
    /**
     * Totals come from the reply, not from summing aaData here; nothing checks them against the
     * rows.
     */
    @Expose
    @SerializedName("total_balance")
    private String totalBalance;
    @Expose
    @SerializedName("total_credit_balance")
    private String totalCreditBalance;
    @Expose
    @SerializedName("total_debit_balance")
    private String totalDebitBalance;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalCreditBalance() {
        return totalCreditBalance;
    }

    public String getTotalDebitBalance() {
        return totalDebitBalance;
    }
}
