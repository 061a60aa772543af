package com.brivitra.r_sales.models.allreports.accessories.details;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Online payment data. Besides bank and bankName it holds bankId, accountNo and bankTxnId, all as
 * text and none validated.
 */
public class OnlineDetail {

    @a_2
    @c_2("account_no")
    private String accountNo;
    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("bank")
    private String bank;
    /**
     * No code here ties bankId to bank or bankName. Each is set and read on its own.
     */
    @a_2
    @c_2("bank_id")
    private String bankId;
    @a_2
    @c_2("bank_name")
    private String bankName;
    /**
     * bankTxnId is stored as received, with no check for length or characters.
     */
    @a_2
    @c_2("bank_txn_id")
    private String bankTxnId;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("remark")
    private String remark;
    @a_2
    @c_2("status")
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
