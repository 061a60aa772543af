/*
 * Mutable holder for one payment collection row, keeping every value as text. Its fields cover all
 * of Record's and all of PaymentReceive's except payType, plus collType, which neither of those
 * classes has. It has no Gson annotations, and it does no parsing, checking or conversion, so each
 * setter stores exactly what it is given.
 */
package com.brivitra.r_sales.models.allreports.paymentcollection;

public class CommonPaymentCollection {


    /**
     * collType is the only field with no initializer, so on a fresh instance getCollType returns
     * null while every other getter returns "".
     */
    private String collType;
    /**
     * The "" defaults hold only until a setter runs; no setter rejects null, so setInvoiceNo(null)
     * makes getInvoiceNo return null again.
     */
    private String invoiceNo = "";
    private String date = "";
    /**
     * payAmount, totalAmount and outstanding are plain strings, so any sum or comparison needs the
     * caller to parse them first; as text, "900" sorts after "1000".
     */
    private String payAmount = "";
    private String totalAmount = "";
    private String partyName = "";
    private String outstanding = "";
    private String bankTxnId = "";
    private String chequeNo = "";
    private String paymentModeDisplay = "";
    private String paymentMode = "";
    private String moneyReceiptNo = "";
    /**
     * hashId is stored and returned as given and is never read or changed anywhere in this class.
     */
    private String hashId = "";
    private String saleType = "";

    public String getBankTxnId() {
        return bankTxnId;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getCollType() {
        return collType;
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

    public void setCollType(String collType) {
        this.collType = collType;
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
