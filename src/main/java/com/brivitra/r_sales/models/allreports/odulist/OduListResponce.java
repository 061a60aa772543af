package com.brivitra.r_sales.models.allreports.odulist;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * code is an Integer, so it is null when absent. Check for null or compare with equals rather than
 * unboxing.
 */
public class OduListResponce {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * payload can be null, for example when it is never set. Check it before calling its getters.
     */
    @a_2
    @c_2("payload")
    private Payload payload;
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
