/*
 * Models the envelope of a JSON product list response: a numeric code, status and message, an
 * untyped session value, and a list of this package's Payload entries.
 */
package com.brivitra.r_sales.models.service.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceProductListResponse {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the payload key is absent or null, so check getPayload before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("payload")
    private List<Payload> payload = null;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a map for
     * an object or a Double for a number.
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

    public List<Payload> getPayload() {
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

    public void setPayload(List<Payload> payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
