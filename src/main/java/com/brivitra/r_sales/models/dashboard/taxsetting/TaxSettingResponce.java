/*
 * Gson model of the tax-setting reply, using the same session/payload/code/status/message
 * envelope, with payload read into this package's Payload type.
 */
package com.brivitra.r_sales.models.dashboard.taxsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxSettingResponce {
    /**
     * Object-typed, so the session JSON is left in Gson's generic form of maps, lists or
     * primitives.
     */
    @SerializedName("session")
    @Expose
    private Object session;
    @SerializedName("payload")
    @Expose
    private Payload payload;
    /**
     * Boxed Integer, so a missing code stays null and a value beyond int range fails parsing.
     */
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
