/*
 * Maps the cheque_detail object of the details Payload into eight String fields that Gson fills by
 * key; the class has no logic beyond getters and setters, and absent keys leave fields null.
 */
package com.brivitra.r_sales.models.allreports.reclapu.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChequeDetail {

    /**
     * bank_name and bank are separate keys, and Gson fills each only from its own key, so one may
     * be present while the other is null.
     */
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("bank")
    private String bank;
    /**
     * amount stays as text, so a caller adding it to other amounts must parse it first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * cheque_no is a String, so leading zeros in the number text are kept as sent.
     */
    @Expose
    @SerializedName("cheque_no")
    private String chequeNo;

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getDate() {
        return date;
    }

    public String getHashId() {
        return hashId;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
