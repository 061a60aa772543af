/*
 * Carries the body for recording a received payment. It holds the party, date, amount, mode and
 * remark, separate groups of bank fields and cheque fields, a nested Denominations object, and the
 * outstanding and limit figures. Each field is bound to its JSON key by @SerializedName. The
 * caller fills whichever group suits the chosen payment mode, and nothing here enforces which
 * fields must be set.
 */
package com.brivitra.r_sales.models.paymentcollection.paymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePaymentReceive {

    /**
     * The bank fields and the cheque fields below are independent. Setting one group leaves the
     * other null, and Gson by default omits null fields when it writes the body.
     */
    @Expose
    @SerializedName("bank")
    private String bank;
    @Expose
    @SerializedName("bank_amount")
    private String bankAmount;
    @Expose
    @SerializedName("bank_date")
    private String bankDate;
    @Expose
    @SerializedName("bank_txn_id")
    private String bankTxnId;
    @Expose
    @SerializedName("cheque_amount")
    private String chequeAmount;
    @Expose
    @SerializedName("cheque_bank")
    private String chequeBank;
    @Expose
    @SerializedName("cheque_date")
    private String chequeDate;
    @Expose
    @SerializedName("cheque_no")
    private String chequeNo;
    /**
     * The Java field has no leading underscore, but the annotation keeps the wire key as _csrf.
     * Renaming the field changes nothing that is sent, while changing the annotation string does.
     */
    @Expose
    @SerializedName("_csrf")
    private String csrf;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Nested as an object whose slots are keyed "0" to "9". Leaving it null sends no denominations
     * key in Gson's default output.
     */
    @Expose
    @SerializedName("denominations")
    private Denominations denominations;
    /**
     * Limit and outstanding travel as text like most figures here, not as numbers.
     */
    @Expose
    @SerializedName("limit")
    private String limit;
    @Expose
    @SerializedName("manual_money_receipt_no")
    private String manualMoneyReceiptNo;
    @Expose
    @SerializedName("outstanding")
    private String outstanding;
    @Expose
    @SerializedName("party")
    private String party;
    /**
     * The bank and cheque amounts are text, but the pay amount is a boxed Integer, so it holds
     * only whole values. Nothing here checks that it equals the bank or cheque amount or the
     * denomination totals.
     */
    @Expose
    @SerializedName("pay_amount")
    private Integer payAmount;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("remark")
    private String remark;

    public String getBank() {
        return bank;
    }

    public String getBankAmount() {
        return bankAmount;
    }

    public String getBankDate() {
        return bankDate;
    }

    public String getBankTxnId() {
        return bankTxnId;
    }

    public String getChequeAmount() {
        return chequeAmount;
    }

    public String getChequeBank() {
        return chequeBank;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getCsrf() {
        return csrf;
    }

    public String getDate() {
        return date;
    }

    public Denominations getDenominations() {
        return denominations;
    }

    public String getLimit() {
        return limit;
    }

    public String getManualMoneyReceiptNo() {
        return manualMoneyReceiptNo;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getParty() {
        return party;
    }

    public Integer getPayAmount() {
        return payAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAmount(String bankAmount) {
        this.bankAmount = bankAmount;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public void setBankTxnId(String bankTxnId) {
        this.bankTxnId = bankTxnId;
    }

    public void setChequeAmount(String chequeAmount) {
        this.chequeAmount = chequeAmount;
    }

    public void setChequeBank(String chequeBank) {
        this.chequeBank = chequeBank;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDenominations(Denominations denominations) {
        this.denominations = denominations;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setManualMoneyReceiptNo(String manualMoneyReceiptNo) {
        this.manualMoneyReceiptNo = manualMoneyReceiptNo;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setPayAmount(Integer payAmount) {
        this.payAmount = payAmount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
