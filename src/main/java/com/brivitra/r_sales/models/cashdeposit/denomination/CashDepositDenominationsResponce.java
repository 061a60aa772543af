package com.brivitra.r_sales.models.cashdeposit.denomination;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Response carrying a list of deposit payloads. Every field stays null until it is set, so callers
 * check before use.
 */
public class CashDepositDenominationsResponce {

    /**
     * Boxed Integer that may be null; unboxing it to int without a check throws
     * NullPointerException.
     */
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Starts as null, not as an empty list, so getPayload() returns null until setPayload runs.
     */
    @a_2
    @c_2("payload")
    private List<Payload> payload = null;
    /**
     * Typed as Object, so no shape is fixed here; callers check the type before casting.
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

    public List<Payload> getPayload() {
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

    public void setPayload(List<Payload> payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
