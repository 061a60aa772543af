/*
 * Wraps the reply for the received-cash list in the shared code, message, session and status
 * envelope. Its "payload" is one object, this package's Payload, which holds the counts and the
 * aaData rows.
 */
package com.brivitra.r_sales.models.cashreceived.cashreceivedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashReceivedListResponce {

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
