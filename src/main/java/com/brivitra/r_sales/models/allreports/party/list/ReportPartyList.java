/*
 * Top-level party list response: Gson fills code, message, status and session from the envelope
 * and nests the list payload, typed as this subpackage's Payload rather than the detail one. Rows
 * are read through getPayload().getAaData(), and either call can return null when the JSON omits
 * that part.
 */
package com.brivitra.r_sales.models.allreports.party.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportPartyList {

    /**
     * An Integer, so a missing code is null rather than zero, and unboxing it into an int throws.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("payload")
    @Expose
    private Payload payload;
    @SerializedName("session")
    @Expose
    private Object session;
    @SerializedName("status")
    @Expose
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
