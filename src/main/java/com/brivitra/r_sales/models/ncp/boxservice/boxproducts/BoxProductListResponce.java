/*
 * Top-level envelope Gson fills from the box products reply: a numeric code, a message and a
 * status string sit beside the payload that carries the boxes. Payload is null when its key is
 * absent.
 */
package com.brivitra.r_sales.models.ncp.boxservice.boxproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxProductListResponce {

    /**
     * Integer, not int, so a missing "code" key leaves null, and unboxing it into an int throws
     * NullPointerException.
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
     * Declared as Object, so Gson builds whatever the JSON holds here: a map for an object, a list
     * for an array, a Double for a number, or null.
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
