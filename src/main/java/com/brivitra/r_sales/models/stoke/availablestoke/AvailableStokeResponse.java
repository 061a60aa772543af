/*
 * Wraps the whole available-stock reply: a code, a message and status text, with the listed rows
 * nested in this package's Payload object. Gson fills it from JSON, and if "payload" is absent
 * then getPayload returns null.
 */
package com.brivitra.r_sales.models.stoke.availablestoke;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableStokeResponse {

    /**
     * Boxed Integer, so a missing "code" stays null and unboxing it to int throws
     * NullPointerException.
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
     * Typed Object, so Gson stores whatever JSON appears here as generic maps, lists, strings,
     * numbers or booleans.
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
