package com.brivitra.r_sales.models.ncp.defectivebox.dealerdefectivebox;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Outer envelope of the dealer list reply. The rows sit in payload.aaData.
 */
public class DealerDefectiveBoxListResponce {
    /**
     * Boxed Integer, so it can be null. Unboxing it to int then throws NullPointerException.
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
     * Typed Object, so no shape is assumed. Check the runtime type before casting.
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public Object getSession() {
        return session;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
