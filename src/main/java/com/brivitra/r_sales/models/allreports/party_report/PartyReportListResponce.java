/*
 * Wraps the whole party-report response: a status string, a message, a numeric code and a single
 * Payload object that carries the report rows. session is typed as Object, so Gson fills it with
 * generic maps, lists or primitives instead of a specific model.
 */
package com.brivitra.r_sales.models.allreports.party_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyReportListResponce {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("session")
    private Object session;
    /**
     * code is an Integer rather than an int, so it stays null when the key is absent instead of
     * turning into 0.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * This Payload is the report one from this package, a single object, not the party-list
     * Payload.
     */
    @Expose
    @SerializedName("payload")
    private Payload payload;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getSession() {
        return session;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

}
