/*
 * Gson model of the recharge and lapu balance reply. Its payload maps to Rec_Lapu_Payload, and the
 * rest is the shared envelope of session, code, status and message.
 */
package com.brivitra.r_sales.models.dashboard.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecLapuBalanceResponce {


    /**
     * Declared as Object, so no schema is applied to session, and Gson yields generic maps, lists
     * or primitives.
     */
    @SerializedName("session")
    @Expose
    private Object session;
    @SerializedName("payload")
    @Expose
    private Rec_Lapu_Payload payload;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;


    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Rec_Lapu_Payload getPayload() {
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

    public void setPayload(Rec_Lapu_Payload payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
