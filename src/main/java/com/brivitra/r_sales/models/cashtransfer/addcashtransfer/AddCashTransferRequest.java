package com.brivitra.r_sales.models.cashtransfer.addcashtransfer;

import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Plain holder for a cash transfer submission. Setters store values exactly as given, with no
 * parsing, trimming or validation, so amounts and the date stay strings in whatever format the
 * caller builds.
 */
public class AddCashTransferRequest {
@a_2
    @c_2("amount")
    private String amount;
    /**
     * Kept separately from amount. Nothing in this class compares the two.
     */
    @a_2
    @c_2("confirm_amount")
    private String confirmAmount;
    @a_2
    @c_2("_csrf")
    private String csrf;
    @a_2
    @c_2("date")
    private String date;
    /**
     * A single Denominations object from the payment collection models, not a list.
     */
    @a_2
    @c_2("denominations")
    private Denominations denominations;
    @a_2
    @c_2("order_remark")
    private String orderRemark;
    @a_2
    @c_2("transfer_to")
    private String transferTo;

    public String getAmount() {
        return amount;
    }

    public String getConfirmAmount() {
        return confirmAmount;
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

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConfirmAmount(String confirmAmount) {
        this.confirmAmount = confirmAmount;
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

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }
}
