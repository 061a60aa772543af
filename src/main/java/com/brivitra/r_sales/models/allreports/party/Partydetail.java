/*
 * Top-level party detail response: Gson fills code, message, status and session from the envelope
 * and passes the nested "payload" object to the Payload class of this package, not the one in the
 * list subpackage. Callers go through getPayload() to reach the party's fields, and it returns
 * null when the key is absent or JSON null.
 */
package com.brivitra.r_sales.models.allreports.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Partydetail {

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
    /**
     * Declared as Object, so Gson builds generic maps, lists, strings, Double numbers or booleans
     * from whatever the session value holds.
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
