package com.brivitra.r_sales.models.accessoriessale.accerquest;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Envelope around the list result. code is a boxed Integer, so a missing value reads as null, and
 * unboxing it before a null check throws.
 */
public class AccListResponce {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * session is typed Object, so it takes any shape. Callers must cast or inspect it and cannot
     * rely on a fixed type.
     */
    @a_2
    @c_2("session")
    private Object session;
    @a_2
    @c_2("payload")
    private Payload payload;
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
