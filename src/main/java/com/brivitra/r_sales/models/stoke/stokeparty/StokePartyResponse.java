package com.brivitra.r_sales.models.stoke.stokeparty;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

public class StokePartyResponse {

    /**
     * code is a Long here, while StokeReceivedResponse declares it as an Integer.
     */
    @a_2
    @c_2("code")
    private Long code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Starts as null, not an empty list, so getPayload returns null until set; check it before
     * iterating.
     */
    @a_2
    @c_2("payload")
    private List<Payload> payload = null;
    @a_2
    @c_2("session")
    private Object session;
    @a_2
    @c_2("status")
    private String status;

    public Long getCode() {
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

    public void setCode(Long code) {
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
