/*
 * Top-level object Gson builds from the response, holding code, status, message, a free-form
 * session and the nested Payload of this package that carries the AaDatum rows.
 */
package com.brivitra.r_sales.models.allreports.reclapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechageLapuResponce {

    /**
     * code is a boxed Integer, so it is null when the key is absent, and unboxing it to int then
     * throws a NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Declared as Object, session takes whatever shape Gson picks for the JSON: a map for an
     * object, a list for an array, a Double for a number, and otherwise a String or Boolean.
     */
    @Expose
    @SerializedName("session")
    private Object session;
    @Expose
    @SerializedName("payload")
    private Payload payload;
    @Expose
    @SerializedName("message")
    private String message;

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
