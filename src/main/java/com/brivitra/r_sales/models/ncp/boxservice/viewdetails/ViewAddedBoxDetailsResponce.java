/*
 * Top-level envelope Gson fills from the view-details reply. The box service details sit inside a
 * Payload of this package, next to code, message, status and an untyped session.
 */
package com.brivitra.r_sales.models.ncp.boxservice.viewdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewAddedBoxDetailsResponce {

    /**
     * Integer, so a missing code stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "payload" key, so check it before reading the details.
     */
    @SerializedName("payload")
    @Expose
    private Payload payload;
    /**
     * Declared as Object, so Gson builds generic maps, lists or Doubles from whatever JSON appears
     * here.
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
