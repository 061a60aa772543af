package com.brivitra.r_sales.models.allreports.bitreport.getbits;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Every field starts null and changes only through its setter, so callers must null-check code,
 * status and payload before using them.
 */
public class GetBitResponce {
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * The list reference is stored and returned as given, not copied, so a caller's later changes
     * to it show through here.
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

    public Integer getCode() {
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

    public void setCode(Integer code) {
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
