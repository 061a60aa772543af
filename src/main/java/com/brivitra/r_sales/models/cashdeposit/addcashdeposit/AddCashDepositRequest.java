/*
 * Request body built through setters and serialised by Gson: strings for amount, confirm amount,
 * date, bit, bank and remark, a token under "_csrf", the paymentreceive Denominations object and a
 * raw JsonObject for the receipt image. Nothing here compares amount with confirm_amount or checks
 * any value.
 */
package com.brivitra.r_sales.models.cashdeposit.addcashdeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;
import com.google.gson.JsonObject;

public class AddCashDepositRequest {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("bit")
    private String bit;
    @Expose
    @SerializedName("confirm_amount")
    private String confirmAmount;
    /**
     * Java field csrf maps to the JSON key "_csrf"; the leading underscore lives only in the
     * annotation.
     */
    @Expose
    @SerializedName("_csrf")
    private String csrf;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("denominations")
    private Denominations denominations;
    @Expose
    @SerializedName("order_remark")
    private String orderRemark;
    /**
     * A Gson JsonObject is written as-is, so whatever keys the caller put in it go out unchanged.
     */
    @Expose
    @SerializedName("receipt_image")
    private JsonObject receiptImage;
    @Expose
    @SerializedName("self_bank")
    private String selfBank;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBit(String bit) {
        this.bit = bit;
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

    public void setReceiptImage(JsonObject receiptImage) {
        this.receiptImage = receiptImage;
    }

    public void setSelfBank(String selfBank) {
        this.selfBank = selfBank;
    }
}
