/*
 * Binds the reply to a payment submission. It has the same five keys as the party replies, but
 * holds payload as a single string rather than a list.
 */
package com.brivitra.r_sales.models.paymentcollection.paymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponce {

    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * The explicit null matches the default, so a reply without message leaves getMessage
     * returning null.
     */
    @Expose
    @SerializedName("message")
    private String message=null;
    /**
     * Because payload is a String, Gson fails to parse the reply if this key holds a JSON object
     * or array.
     */
    @Expose
    @SerializedName("payload")
    private String payload;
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

    public String getPayload() {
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

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
