/*
 * Maps the top level of the dealer defective box list reply. Gson fills code, message, session and
 * status here and hands the payload object to Payload, whose aaData list holds AaDatum rows. Keys
 * absent from the JSON stay null.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.dealerdefectivebox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerDefectiveBoxListResponce {
    /**
     * An Integer rather than an int, so a missing code stays null; unboxing that null into an int
     * would throw NullPointerException.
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
    @Expose
    @SerializedName("session")
    private Object session;
    @Expose
    @SerializedName("status")
    private String status;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public Object getSession() {
        return session;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
