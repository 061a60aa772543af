/*
 * Gson model of the parent-list reply, whose payload is a JSON array of Payload items inside the
 * usual session/code/status/message envelope.
 */
package com.brivitra.r_sales.models.dashboard.parentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentListResponce {

    @SerializedName("session")
    @Expose
    private Object session;
    /**
     * Explicitly null, so a reply without a payload key makes getPayload() return null rather than
     * an empty list; iterating it without a check throws.
     */
    @SerializedName("payload")
    @Expose
    private java.util.List<Payload> payload = null;
    /**
     * Boxed Integer, null when the key is missing.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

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
