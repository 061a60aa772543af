package com.brivitra.r_sales.models.allreports.accessories.details;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Cheque payment data. It keeps bank and bankName as separate strings, and amount and date as
 * unparsed text.
 */
public class ChequeDetail {

    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("bank")
    private String bank;
    /**
     * Kept alongside bank. No code here links the two values or checks one against the other.
     */
    @a_2
    @c_2("bank_name")
    private String bankName;
    @a_2
    @c_2("cheque_no")
    private String chequeNo;
    /**
     * The date stays as the text it arrived in, so comparing or sorting needs parsing first.
     */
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
