/*
 * Wraps a single-transfer reply: a code, a message and status text around one edit Payload
 * describing the transfer. Gson fills it from JSON, and an absent "payload" key leaves getPayload
 * returning null, so callers check it before reading transfer details.
 */
package com.brivitra.r_sales.models.stoke.edit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockTransferByIdResponce {

    /**
     * Boxed, so a missing code stays null and auto-unboxing it to int throws NullPointerException.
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
