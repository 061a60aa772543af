package com.brivitra.r_sales.models.allreports.talvovia;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Same shape as the bit report response, but payload is a single object rather than a list. The
 * Payload type resolves to the class in this package.
 */
public class CurrentBoxStockResponce {
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Stays null when never set, so read getPayload() before reaching into aaData.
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
