/*
 * Holds the form data for deleting or cancelling a payment receive entry, as a plain Gson model:
 * each field carries @Expose and @SerializedName, so Gson maps it to the snake_case JSON key
 * shown, even when the Gson instance excludes fields that lack @Expose. No field has a default,
 * and no setter validates or converts its value, so each getter returns exactly what was last set
 * or parsed, or null.
 */
package com.brivitra.r_sales.models.allreports.deletepaymentreceive.deletereceive;

import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteReceiveRequest {

    @Expose
    @SerializedName("bank")
    private String bank;
    /**
     * The bank and cheque amounts are kept as String, while settlementAmount is an Integer, so
     * Gson writes these two as JSON strings (for example "500.00") and the settlement as a JSON
     * number (500).
     */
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
    @SerializedName("cancel_reason")
    private String cancelReason;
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
    @Expose
    @SerializedName("_csrf")
    private String csrf;
    @Expose
    @SerializedName("delete_id")
    private String deleteId;
    /**
     * Written as a nested JSON object under "denominations", not as flat keys; when it is left
     * null, a default Gson instance leaves the key out entirely.
     */
    @Expose
    @SerializedName("denominations")
    private Denominations denominations;
    /**
     * The boxed Integer fields can be null, meaning not set, and a default Gson instance omits
     * null fields; a primitive int would always send 0 instead.
     */
    @Expose
    @SerializedName("manual_money_receipt_no")
    private Integer manualMoneyReceiptNo;
    @Expose
    @SerializedName("need_to_settle")
    private Integer needToSettle;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("payment_return_type")
    private Integer paymentReturnType;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("settlement_amount")
    private Integer settlementAmount;

    /**
     * Each accessor below only reads or assigns its field, with no copying, trimming or range
     * checks.
     */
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

    public String getCancelReason() {
        return cancelReason;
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

    public String getDeleteId() {
        return deleteId;
    }

    public Denominations getDenominations() {
        return denominations;
    }

    public Integer getManualMoneyReceiptNo() {
        return manualMoneyReceiptNo;
    }

    public Integer getNeedToSettle() {
        return needToSettle;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public Integer getPaymentReturnType() {
        return paymentReturnType;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSettlementAmount() {
        return settlementAmount;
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

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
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

    public void setDeleteId(String deleteId) {
        this.deleteId = deleteId;
    }

    public void setDenominations(Denominations denominations) {
        this.denominations = denominations;
    }

    public void setManualMoneyReceiptNo(Integer manualMoneyReceiptNo) {
        this.manualMoneyReceiptNo = manualMoneyReceiptNo;
    }

    public void setNeedToSettle(Integer needToSettle) {
        this.needToSettle = needToSettle;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentReturnType(Integer paymentReturnType) {
        this.paymentReturnType = paymentReturnType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettlementAmount(Integer settlementAmount) {
        this.settlementAmount = settlementAmount;
    }
}
