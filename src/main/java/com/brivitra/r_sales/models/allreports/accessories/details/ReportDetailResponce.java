/*
 * Holds the JSON reply for an accessories report detail request as a plain Gson model: Gson
 * matches each JSON key named in @SerializedName to its field, and callers read the results
 * through the getters.
 */
package com.brivitra.r_sales.models.allreports.accessories.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportDetailResponce {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("payload")
    private Payload payload;
    /**
     * Declared as Object, so Gson builds whatever JSON appears here from its generic types, such
     * as maps, lists, strings, Double numbers or null, and callers must cast before use.
     */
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
