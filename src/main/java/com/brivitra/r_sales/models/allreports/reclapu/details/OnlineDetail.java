/*
 * Holds the details of an online payment, covering bank, account, transaction id, amount, date and
 * status, as ten String fields that Gson fills from the JSON keys; it has no behaviour beyond
 * plain getters and setters.
 */
package com.brivitra.r_sales.models.allreports.reclapu.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineDetail {

    /**
     * bank_txn_id, account_no and bank_id are kept as text, so long digit runs and leading zeros
     * are kept, where a numeric type could lose them.
     */
    @Expose
    @SerializedName("bank_txn_id")
    private String bankTxnId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * bank, bank_id and bank_name are three separate keys; Gson fills each only from its own key,
     * and nothing here keeps them in step.
     */
    @Expose
    @SerializedName("bank")
    private String bank;
    /**
     * amount is text, so parse it before any arithmetic.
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
    @Expose
    @SerializedName("account_no")
    private String accountNo;
    @Expose
    @SerializedName("bank_id")
    private String bankId;
    @Expose
    @SerializedName("bank_name")
    private String bankName;

    /**
     * Getters return the stored value with no default, so a key missing from the JSON gives null.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankTxnId() {
        return bankTxnId;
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

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTxnId(String bankTxnId) {
        this.bankTxnId = bankTxnId;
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
