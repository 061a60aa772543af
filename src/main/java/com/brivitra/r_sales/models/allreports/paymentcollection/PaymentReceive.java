/*
 * One entry of the payload's payment_receive list, with each snake_case JSON key mapped to a
 * String field through @SerializedName. Next to Record, it has pay_type but lacks total_amount and
 * sale_type. Fields have no initializers, so a key missing from the JSON leaves that getter
 * returning null, unlike the "" defaults in CommonPaymentCollection. The accessors store and
 * return values as given.
 */
package com.brivitra.r_sales.models.allreports.paymentcollection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentReceive {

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
     * pay_amount is text, so callers must parse it before totalling several entries.
     */
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    /**
     * The blank lines below do not separate these annotations from the field; both still apply to
     * outstanding.
     */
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
     * hash_id is stored and returned unchanged; no method here interprets it.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("cheque_no")
    private String chequeNo;
    @Expose
    @SerializedName("bank_txn_id")
    private String bankTxnId;
    /**
     * pay_type is the only field here with no field of the same name in CommonPaymentCollection.
     */
    @Expose
    @SerializedName("pay_type")
    private String payType;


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

    public String getPayType() {
        return payType;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeDisplay() {
        return paymentModeDisplay;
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

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentModeDisplay(String paymentModeDisplay) {
        this.paymentModeDisplay = paymentModeDisplay;
    }
}
