/*
 * Wraps the party-list response: status, message, numeric code, an untyped session and a list of
 * party entries. Unlike the report response in the parent package, payload here is a JSON array,
 * and within this package the name Payload resolves to the party entry class.
 */
package com.brivitra.r_sales.models.allreports.party_report.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartyListResponce {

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
     * Integer rather than int, so an absent code reads as null, not 0.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Starts as null and stays null when the key is absent; an empty JSON array gives an empty
     * list instead, so callers should handle both cases.
     */
    @Expose
    @SerializedName("payload")
    private List<Payload> payload = null;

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

    public List<Payload> getPayload() {
        return payload;
    }

    public void setPayload(List<Payload> payload) {
        this.payload = payload;
    }

}
