/*
 * Holds the values sent to the server when a cash transfer is added. Gson writes each field under
 * the JSON key named in its SerializedName, so the Java names never reach the wire. Callers fill
 * it through the setters and hand the whole object to the serializer; nothing here checks,
 * converts or defaults any value.
 */
package com.brivitra.r_sales.models.cashtransfer.addcashtransfer;

import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCashTransferRequest {
@Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Sent as its own key next to amount; this class never compares the two, so any match between
     * them is checked elsewhere or not at all.
     */
    @Expose
    @SerializedName("confirm_amount")
    private String confirmAmount;
    /**
     * Written under the key "_csrf"; the leading underscore exists only in the JSON name.
     */
    @Expose
    @SerializedName("_csrf")
    private String csrf;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Nested object from the payment collection models, written out through its own annotated
     * fields.
     */
    @Expose
    @SerializedName("denominations")
    private Denominations denominations;
    @Expose
    @SerializedName("order_remark")
    private String orderRemark;
    @Expose
    @SerializedName("transfer_to")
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
