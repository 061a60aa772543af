package com.brivitra.r_sales.models.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;
import com.google.gson.JsonObject;

public class ServiceSaleRequest {

    @Expose
    @SerializedName("bank")
    private String bank;
    @Expose
    @SerializedName("bank_amount")
    private Integer bankAmount;
    @Expose
    @SerializedName("bank_date")
    private String bankDate;
    @Expose
    @SerializedName("bank_txn_id")
    private String bankTxnId;
    @Expose
    @SerializedName("cheque_amount")
    private Integer chequeAmount;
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
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("date_display_cont")
    private String dateDisplayCont;
    @Expose
    @SerializedName("denominations")
    private Denominations denominations;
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
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    @Expose
    @SerializedName("pay_now")
    private Integer payNow;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("products")
    private JsonObject products;
    @Expose
    @SerializedName("remark")
    private String remark;

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAmount(Integer bankAmount) {
        this.bankAmount = bankAmount;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public void setBankTxnId(String bankTxnId) {
        this.bankTxnId = bankTxnId;
    }

    public void setChequeAmount(Integer chequeAmount) {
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

    public void setDateDisplayCont(String dateDisplayCont) {
        this.dateDisplayCont = dateDisplayCont;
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

    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayNow(Integer payNow) {
        this.payNow = payNow;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setProducts(JsonObject products) {
        this.products = products;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
