/*
 * Models the reply to the party-list call. Gson reads the status fields and turns the payload
 * array into a list of this package's Payload entries.
 */
package com.brivitra.r_sales.models.stoke.stokeparty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StokePartyResponse {

    @Expose
    @SerializedName("code")
    private Long code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no payload key, so check for null before iterating; an empty
     * JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("payload")
    private List<Payload> payload = null;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds, such as a map for a JSON object
     * or a Double for a number, and reading it means casting.
     */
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
