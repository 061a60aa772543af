/*
 * Wraps the whole accessories report reply: a numeric code, message and status text, an untyped
 * session value and the payload that holds the rows. Payload here resolves to the class in this
 * same package, not the one under details.
 */
package com.brivitra.r_sales.models.allreports.accessories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccReportResponce {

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
     * Because session is declared as Object, Gson builds it as a map, list, String, Double,
     * Boolean or null depending on the JSON, so callers must check its type before casting.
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
