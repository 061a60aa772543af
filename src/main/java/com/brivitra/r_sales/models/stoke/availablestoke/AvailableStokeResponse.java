package com.brivitra.r_sales.models.stoke.availablestoke;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Top-level reply for the available-stock list. Its payload is the Payload class from this same
 * package, not the edit or category class of the same name.
 */
public class AvailableStokeResponse {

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
     * This is a wrapped Integer, so it is null until set, and unboxing it to int would then throw.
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
