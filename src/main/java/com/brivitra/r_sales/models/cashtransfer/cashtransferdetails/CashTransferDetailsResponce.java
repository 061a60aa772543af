/*
 * Receives the JSON reply for one cash transfer's details. Gson fills the status fields and a
 * Payload from this package, and callers read them through the getters. Any key missing from the
 * reply leaves its field null.
 */
package com.brivitra.r_sales.models.cashtransfer.cashtransferdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashTransferDetailsResponce {
    /**
     * Boxed, so it is null when the key is absent, and unboxing it in a numeric comparison then
     * throws.
     */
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
     * Declared as Object, so Gson builds a generic value such as a map or list from whatever JSON
     * arrives here.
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
