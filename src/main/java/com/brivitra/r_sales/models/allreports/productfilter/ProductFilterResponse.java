/*
 * Gson-mapped envelope of a product filter response, holding payload, message, session, code and
 * status. With no import, Payload here resolves to the class of that name in the productfilter
 * package, not the paymentcollection one. Each field stays null when its key is absent.
 */
package com.brivitra.r_sales.models.allreports.productfilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductFilterResponse {

    @Expose
    @SerializedName("payload")
    private Payload payload;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * session is typed Object, so Gson fills it with generic maps, lists or primitives, and
     * callers must check the type before using it.
     */
    @Expose
    @SerializedName("session")
    private Object session;
    /**
     * code is a boxed Integer that is null when the key is missing, so unboxing it directly risks
     * NullPointerException.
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
