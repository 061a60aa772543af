/*
 * Top-level reply for the defective-box list. Gson maps code, status, payload, session and message
 * from the JSON envelope, and the rows themselves sit under payload as the aaData list of the
 * defectiveboxlist Payload.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefectiveBoxListResponce {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private Payload payload;
    /**
     * Declared as Object, so Gson builds whatever JSON shape arrives (map, list, string, number or
     * null). Callers must check the runtime type before casting.
     */
    @SerializedName("session")
    @Expose
    private Object session;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public Payload getPayload() {
        return payload;
    }

    public Object getSession() {
        return session;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
