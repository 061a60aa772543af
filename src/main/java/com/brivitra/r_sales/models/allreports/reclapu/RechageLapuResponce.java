package com.brivitra.r_sales.models.allreports.reclapu;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Top level of the report response, wrapping Payload. code is an Integer, so when it was never set
 * it reads as null, and unboxing that to int throws NullPointerException.
 */
public class RechageLapuResponce {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("status")
    private String status;
    /**
     * session is typed Object, so check its runtime type before casting.
     */
    @a_2
    @c_2("session")
    private Object session;
    @a_2
    @c_2("payload")
    private Payload payload;
    @a_2
    @c_2("message")
    private String message;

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
