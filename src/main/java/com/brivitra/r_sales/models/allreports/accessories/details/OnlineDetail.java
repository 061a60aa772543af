/*
 * Describes an online payment attached to the sale detail payload: account number, amount, bank
 * fields, bank transaction id, date, remark and status. Gson binds each value from its snake_case
 * key into a String. The accessors pass values through with no checks, so any formatting or
 * validation belongs to the caller.
 */
package com.brivitra.r_sales.models.allreports.accessories.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineDetail {

    /**
     * account_no is a String, so a quoted value keeps any leading zeros; read it as text rather
     * than converting it to a number.
     */
    @Expose
    @SerializedName("account_no")
    private String accountNo;
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * bank, bank_id and bank_name arrive as three independent keys, and this class does not
     * require them to agree.
     */
    @Expose
    @SerializedName("bank")
    private String bank;
    @Expose
    @SerializedName("bank_id")
    private String bankId;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    /**
     * bank_txn_id is held as received; if the key is absent, the field stays null.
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
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("status")
    private String status;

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
