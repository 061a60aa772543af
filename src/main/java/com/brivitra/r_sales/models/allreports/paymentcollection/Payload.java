package com.brivitra.r_sales.models.allreports.paymentcollection;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

public class Payload {

    /**
     * Both lists start as null, not empty, so code reading a payload without them must handle
     * null.
     */
    @a_2
    @c_2("records")
    private List<Record> records = null;
    /**
     * The pending total is kept as text, not a number.
     */
    @a_2
    @c_2("total_pending")
    private String totalPending;
    @a_2
    @c_2("payment_receive")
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
