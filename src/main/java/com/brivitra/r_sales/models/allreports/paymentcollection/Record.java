/*
 * One entry of the payload's records list, with each snake_case JSON key mapped to a String field
 * through @SerializedName. Each of its fields has a field of the same name and type in
 * CommonPaymentCollection. Unlike PaymentReceive, it carries total_amount and sale_type and has no
 * pay_type. Fields have no initializers, so any key missing from the JSON leaves its getter
 * returning null.
 */
package com.brivitra.r_sales.models.allreports.paymentcollection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("money_receipt_no")
    private String moneyReceiptNo;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * pay_amount, total_amount and outstanding are all text, so comparing or subtracting them
     * needs parsing first; as strings, "50" sorts after "100".
     */
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    /**
     * total_amount and sale_type appear here and in CommonPaymentCollection but not in
     * PaymentReceive.
     */
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("outstanding")
    private String outstanding;
    @Expose
    @SerializedName("payment_mode_display")
    private String paymentModeDisplay;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    /**
     * bank_txn_id and cheque_no are separate fields, and either one may be null when its key is
     * absent.
     */
    @Expose
    @SerializedName("bank_txn_id")
    private String bankTxnId;
    @Expose
    @SerializedName("cheque_no")
    private String chequeNo;
    @Expose
    @SerializedName("sale_type")
    private String saleType;
    /**
     * hash_id is held as an opaque string; no method here reads or changes it.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;


    public String getBankTxnId() {
        return bankTxnId;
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

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getMoneyReceiptNo() {
        return moneyReceiptNo;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeDisplay() {
        return paymentModeDisplay;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setBankTxnId(String bankTxnId) {
        this.bankTxnId = bankTxnId;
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

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setMoneyReceiptNo(String moneyReceiptNo) {
        this.moneyReceiptNo = moneyReceiptNo;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentModeDisplay(String paymentModeDisplay) {
        this.paymentModeDisplay = paymentModeDisplay;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
