package com.brivitra.r_sales.models.allreports.reclapu.details;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Cheque record of a receipt. bank and bankName are kept as two separate strings. amount and date
 * are Strings with no parsing or format check here, so callers convert them and handle null when
 * no value was set.
 */
public class ChequeDetail {

    @a_2
    @c_2("bank_name")
    private String bankName;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("bank")
    private String bank;
    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("remark")
    private String remark;
    /**
     * chequeNo is a String, so leading zeros such as "000123" stay as written.
     */
    @a_2
    @c_2("cheque_no")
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
