package com.brivitra.r_sales.models.allreports.accessories;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Top-level reply for the accessories report. It holds a numeric code, status and message text,
 * and the payload that carries the rows.
 */
public class AccReportResponce {

    /**
     * Boxed Integer, so it is null when absent. Unboxing it to int in that case throws
     * NullPointerException.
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
     * Declared as Object, so a caller must check the runtime type before casting.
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
