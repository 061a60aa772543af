package com.brivitra.r_sales.models.allreports.paymentcollection;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

public class PaymentCollectionResponce {

    /**
     * Payload here is the class in this package, holding records, a pending total and payment
     * receipts.
     */
    @a_2
    @c_2("payload")
    private Payload payload;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Session is typed Object, so its shape is not fixed here and must be cast before use.
     */
    @a_2
    @c_2("session")
    private Object session;
    /**
     * Code is a boxed Integer, so unboxing it to int while null throws NullPointerException.
     */
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("status")
    private String status;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Payload getPayload() {
        return payload;
    }

    public Object getSession() {
        return session;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
