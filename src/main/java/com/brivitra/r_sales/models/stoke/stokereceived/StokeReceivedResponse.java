/*
 * Models the reply to the stock-received call. Unlike the party and sub-category replies, its
 * payload is a single Payload object from this package, not a list, and that object holds the
 * rows.
 */
package com.brivitra.r_sales.models.stoke.stokereceived;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StokeReceivedResponse {

    /**
     * Integer rather than the Long used by the party and sub-category replies, so a code outside
     * the int range makes Gson fail while reading the reply.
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
