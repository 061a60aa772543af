/*
 * Models a server reply with a numeric code, a message, a status string, a payload object and an
 * untyped session, which Gson fills by the SerializedName keys. Callers read the result through
 * the getters, and every field may be null when its key is absent.
 */
package com.brivitra.r_sales.models.topup.recharge.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeResponce {

    /**
     * code and status arrive as separate fields, so a caller checking the outcome has to choose
     * which one to read, since nothing here ties them together.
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
     * Declared as Object, so Gson builds whatever the JSON holds: a map for an object, a list for
     * an array, a Double for any number, a String, a Boolean, or null.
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
