package com.brivitra.r_sales.models.stoke.edit;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Reply for a single stock transfer. Its payload is the edit-package Payload. The type name's
 * spelling must match exactly wherever it is referenced.
 */
public class StockTransferByIdResponce {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("payload")
    private Payload payload;
    @a_2
    @c_2("session")
    private Object session;
    @a_2
    @c_2("status")
    private String status;

    /**
     * This is an Integer, while the category reply uses a Long. Code values from the two replies
     * need conversion before they can be compared or assigned.
     */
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
