package com.brivitra.r_sales.models.allreports.deletepaymentreceive.deletereceive;

import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Every field is a reference type, so whatever a caller does not set stays null. Callers must fill
 * in the fields that apply to the chosen payment mode.
 */
public class DeleteReceiveRequest {

    @a_2
    @c_2("bank")
    private String bank;
    /**
     * Amounts and dates are kept as plain strings. Nothing here checks their number or date
     * format, so callers must pass them already formatted.
     */
    @a_2
    @c_2("bank_amount")
    private String bankAmount;
    @a_2
    @c_2("bank_date")
    private String bankDate;
    @a_2
    @c_2("bank_txn_id")
    private String bankTxnId;
    @a_2
    @c_2("cancel_reason")
    private String cancelReason;
    @a_2
    @c_2("cheque_amount")
    private String chequeAmount;
    @a_2
    @c_2("cheque_bank")
    private String chequeBank;
    @a_2
    @c_2("cheque_date")
    private String chequeDate;
    @a_2
    @c_2("cheque_no")
    private String chequeNo;
    /**
     * The token is passed through as given. Nothing in this class creates or checks it.
     */
    @a_2
    @c_2("_csrf")
    private String csrf;
    @a_2
    @c_2("delete_id")
    private String deleteId;
    /**
     * The setter stores the given Denominations object itself, not a copy. Later changes to that
     * object show up in this request.
     */
    @a_2
    @c_2("denominations")
    private Denominations denominations;
    /**
     * These four fields are Integer, not int, so any left unset stay null, and unboxing one into
     * an int throws NullPointerException.
     */
    @a_2
    @c_2("manual_money_receipt_no")
    private Integer manualMoneyReceiptNo;
    @a_2
    @c_2("need_to_settle")
    private Integer needToSettle;
    @a_2
    @c_2("payment_mode")
    private String paymentMode;
    @a_2
    @c_2("payment_return_type")
    private Integer paymentReturnType;
    @a_2
    @c_2("remark")
    private String remark;
    /**
     * settlementAmount is a whole-number Integer, while bankAmount and chequeAmount are strings. A
     * fractional amount such as 10.50 can only travel in the string fields.
     */
    @a_2
    @c_2("settlement_amount")
    private Integer settlementAmount;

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
