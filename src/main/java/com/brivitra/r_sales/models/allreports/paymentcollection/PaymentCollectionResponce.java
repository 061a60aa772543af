/*
 * Gson-mapped envelope of a payment collection response. It holds the Payload under "payload"
 * together with the message, session, code and status fields. Each field is null when its key is
 * absent from the JSON.
 */
package com.brivitra.r_sales.models.allreports.paymentcollection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCollectionResponce {

    @Expose
    @SerializedName("payload")
    private Payload payload;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * session is typed Object, so Gson fills it with generic values such as maps, lists, strings
     * or doubles, and callers must cast or check the type.
     */
    @Expose
    @SerializedName("session")
    private Object session;
    /**
     * code is a boxed Integer that stays null when the key is missing, so unboxing it into an int
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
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
