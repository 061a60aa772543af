/*
 * Receives a JSON reply with code, message, status, session and a Payload, each filled by Gson
 * from the key in its SerializedName. Payload here resolves to the class of that name in this
 * package, not to either Payload in the cash transfer details or transferred list packages.
 */
package com.brivitra.r_sales.models.cashtransfer.fsedselist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FseDseListResponce {
/**
 * Boxed, so a reply without this key leaves it null, and unboxing it then throws.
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
