/*
 * Wraps a category reply: a code, a message and status text around a list of category entries of
 * this package's Payload type, as Gson binds them from JSON.
 */
package com.brivitra.r_sales.models.stoke.stokecategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StokeCategoryResponse {

    /**
     * A Long here, unlike the Integer code in the other reply classes; it is null when absent, so
     * unboxing needs a check.
     */
    @Expose
    @SerializedName("code")
    private Long code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null if "payload" is missing and empty for an empty array; the getter returns this list
     * itself.
     */
    @Expose
    @SerializedName("payload")
    private List<Payload> payload = null;
    @Expose
    @SerializedName("session")
    private Object session;
    @Expose
    @SerializedName("status")
    private String status;

    public Long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Payload> getPayload() {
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

    public void setPayload(List<Payload> payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
