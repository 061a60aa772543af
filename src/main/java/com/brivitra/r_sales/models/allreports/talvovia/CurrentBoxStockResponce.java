/*
 * Gson envelope for a box stock listing: code, message, status and an opaque session wrap a
 * Payload. With no import, that Payload resolves to the same-package talvovia class, which carries
 * the aaData rows and record counts.
 */
package com.brivitra.r_sales.models.allreports.talvovia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentBoxStockResponce {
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
     * Typed as Object, so with default Gson settings a JSON object becomes a map, an array becomes
     * a list and a number becomes a Double.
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
