/*
 * Binds a party reply with the same five keys as PartyListResponce: code, message, payload,
 * session and status. Its payload entries are the Payload of this collection package, which adds
 * outstanding and party type fields.
 */
package com.brivitra.r_sales.models.paymentcollection.collection_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartyDetail {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null until set or when the reply lacks the key, while an empty JSON array gives an empty
     * list. Callers must handle both cases.
     */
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
