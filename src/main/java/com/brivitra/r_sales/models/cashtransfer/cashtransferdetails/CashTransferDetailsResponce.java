package com.brivitra.r_sales.models.cashtransfer.cashtransferdetails;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Response wrapper around one transfer's Payload. Code is a boxed Integer, so it stays null when
 * never set, and unboxing it without a check throws.
 */
public class CashTransferDetailsResponce {
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("payload")
    private Payload payload;
    /**
     * Typed as Object, so callers must cast or inspect it before use.
     */
    @a_2
    @c_2("session")
    private Object session;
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
