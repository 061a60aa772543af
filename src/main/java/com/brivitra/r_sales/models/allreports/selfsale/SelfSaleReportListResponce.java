/*
 * Top-level envelope of the self-sale report list response as decoded by Gson. It holds a code, a
 * message and status, the Payload carrying the rows, and an untyped session.
 */
package com.brivitra.r_sales.models.allreports.selfsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelfSaleReportListResponce {
    /**
     * Declared as Integer rather than int, so a missing code stays null. Unboxing it, for example
     * when comparing with an int, throws a NullPointerException.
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
