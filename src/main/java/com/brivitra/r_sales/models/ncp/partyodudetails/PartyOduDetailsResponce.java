/*
 * Top-level Gson target for the party ODU details reply, with a Payload holding the box and
 * accessory lists. That Payload sits inside an envelope of numeric code, message, untyped session
 * and status string.
 */
package com.brivitra.r_sales.models.ncp.partyodudetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyOduDetailsResponce {

    /**
     * A boxed Integer is null when the key is missing, so unboxing it into an int without a null
     * check throws NullPointerException.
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
    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a map for an object, a list for
     * an array, a Double for a number, a String, a Boolean or null.
     */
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
