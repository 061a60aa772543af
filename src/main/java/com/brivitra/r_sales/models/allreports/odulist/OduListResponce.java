/*
 * Envelope of the outdoor-unit list response: a numeric code, a status string and a message sit
 * beside the payload that carries the rows.
 */
package com.brivitra.r_sales.models.allreports.odulist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OduListResponce {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("payload")
    private Payload payload;
    /**
     * The session is typed Object, so Gson fills it with whatever JSON shape arrives (a map, a
     * list, a string or null), and callers must cast with care.
     */
    @Expose
    @SerializedName("session")
    private Object session;
    @Expose
    @SerializedName("status")
    private String status;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the response had no "payload" key, so check it before reading rows.
     */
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
