/*
 * Gson-mapped response envelope that wraps a typed payload with a numeric code, a message and a
 * status, plus an untyped session. Gson fills the fields and callers read them through getters,
 * while the setters allow building an instance by hand.
 */
package com.brivitra.r_sales.models.accessoriessale.accerquest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccListResponce {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared as Object, so Gson fills it with generic values such as maps, lists, strings or
     * doubles depending on the JSON, and readers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("session")
    private Object session;
    @Expose
    @SerializedName("payload")
    private Payload payload;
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
