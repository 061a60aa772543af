/*
 * Response envelope that Gson fills from a JSON object with code, message, payload, session and
 * status keys. The nested payload object is mapped onto Payload, while session stays an untyped
 * Object.
 */
package com.brivitra.r_sales.models.topup.partylapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyLapuResponce {

    /**
     * Boxed Integer, so a response without a code key reads back as null, and unboxing that into
     * an int throws NullPointerException.
     */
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
     * Typed as Object, so Gson stores whatever JSON appears here (a map, list, string, number or
     * null), and callers must check the runtime type before casting.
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
