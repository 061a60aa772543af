/*
 * Gson model of the change-password reply, read through getters after parsing. It uses the same
 * envelope as the other replies: session, payload, code, status and message.
 */
package com.brivitra.r_sales.models.changepassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a map, list, string,
     * number, boolean or null.
     */
    @SerializedName("session")
    @Expose
    private Object session;
    @SerializedName("payload")
    @Expose
    private Payload payload;
    /**
     * Long here, not Integer as in the balance, parent-list and tax-setting replies; a reply
     * without a code key leaves it null, so unboxing it directly throws.
     */
    @SerializedName("code")
    @Expose
    private Long code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public Long getCode() {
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

    public void setCode(Long code) {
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
