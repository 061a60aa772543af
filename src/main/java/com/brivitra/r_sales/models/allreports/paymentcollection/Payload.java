/*
 * Gson-mapped body of a payment collection response: a records list, a payment_receive list and a
 * pending total kept as text. The accessors only store and return the references, so a caller that
 * changes a returned list changes this Payload's list too.
 */
package com.brivitra.r_sales.models.allreports.paymentcollection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * A null field comes back as null from its getter, so callers should check before iterating.
     */
    @Expose
    @SerializedName("records")
    private List<Record> records = null;
    /**
     * total_pending stays a raw string, so callers parse it before doing arithmetic.
     */
    @Expose
    @SerializedName("total_pending")
    private String totalPending;
    @Expose
    @SerializedName("payment_receive")
    private List<PaymentReceive> paymentReceive = null;

    public List<PaymentReceive> getPaymentReceive() {
        return paymentReceive;
    }

    public List<Record> getRecords() {
        return records;
    }

    public String getTotalPending() {
        return totalPending;
    }

    public void setPaymentReceive(List<PaymentReceive> paymentReceive) {
        this.paymentReceive = paymentReceive;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setTotalPending(String totalPending) {
        this.totalPending = totalPending;
    }
}
