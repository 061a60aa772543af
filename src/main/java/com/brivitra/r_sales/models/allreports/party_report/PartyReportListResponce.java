package com.brivitra.r_sales.models.allreports.party_report;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Top-level wrapper for the party report call. Here payload is a single Payload from this package,
 * unlike PartyListResponce, where it is a list.
 */
public class PartyReportListResponce {

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("session")
    private Object session;
    /**
     * Boxed Integer, so it can be null, and unboxing null into an int throws NullPointerException.
     */
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("payload")
    private Payload payload;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getSession() {
        return session;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

}
