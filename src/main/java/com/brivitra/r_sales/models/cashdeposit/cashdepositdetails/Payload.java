/*
 * Gson model of one deposit's detail: account, bank, bit, date, amount, adder, remark and receipt
 * image as strings, plus a denomination list. Every value is read-only and null where the reply
 * lacks its key.
 */
package com.brivitra.r_sales.models.cashdeposit.cashdepositdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("account_no")
    private String accountNo;
    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("bit_name")
    private String bitName;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Element type comes from the cashreceived.cashreceiveddetails package, so changes there alter
     * how these entries deserialise.
     */
    @Expose
    @SerializedName("denominations")
    private List<com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Denomination> denominations;
    /**
     * A plain string here, unlike the JsonObject sent by AddCashDepositRequest, so request and
     * reply shape this key differently.
     */
    @Expose
    @SerializedName("receipt_image")
    private String receiptImage;
    @Expose
    @SerializedName("remark")
    private String remark;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBitName() {
        return bitName;
    }

    public String getDate() {
        return date;
    }

    public List<com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Denomination> getDenominations() {
        return denominations;
    }

    public String getReceiptImage() {
        return receiptImage;
    }

    public String getRemark() {
        return remark;
    }
}
