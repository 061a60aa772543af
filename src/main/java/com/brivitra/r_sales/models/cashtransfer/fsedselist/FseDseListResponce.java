package com.brivitra.r_sales.models.cashtransfer.fsedselist;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Response wrapper holding this package's Payload. Code is a boxed Integer and may be null, so
 * compare or unbox it only after a null check.
 */
public class FseDseListResponce {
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
     * Typed as Object, so any use needs a cast or instanceof check first.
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
