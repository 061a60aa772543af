/*
 * Gson model of a response envelope whose payload is a list of getbits Payload entries, each a
 * bit_name and hash_id pair. Gson sets fields by reflection through the @SerializedName keys, so
 * the getters and setters play no part in parsing.
 */
package com.brivitra.r_sales.models.allreports.bitreport.getbits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBitResponce {
    /**
     * This boxed Integer stays null when the key is absent, so unboxing it into an int throws a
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
    private List<Payload> payload = null;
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
