/*
 * Describes a cheque payment attached to a sale detail payload. Gson binds keys such as cheque_no
 * and bank_name into String fields, and the accessors expose them unchanged.
 */
package com.brivitra.r_sales.models.allreports.accessories.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChequeDetail {

    /**
     * amount is text: a value sent as the number 5000 arrives as "5000" and needs parsing before
     * it is added to other amounts.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * bank and bank_name are separate keys, each stored as received; nothing here links one to the
     * other.
     */
    @Expose
    @SerializedName("bank")
    private String bank;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("cheque_no")
    private String chequeNo;
    /**
     * date stays in whatever text form the server sends; this class does no parsing or validation
     * on it.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("status")
    private String status;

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
