package com.brivitra.r_sales.models.cashreceived.cashreceiveddetails;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Unlike the deposit response, the payload here is one object, not a list.
 */
public class CashReceivedDetailsResponce {

    /**
     * Boxed Integer that is null when not set, so unboxing it needs a check.
     */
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
     * Typed as Object; callers check its type before casting.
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
