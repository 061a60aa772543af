/*
 * Reply envelope for the FOS list, shaped like DefectiveBoxListResponce but typed to the foslist
 * Payload. That is a different class with the same simple name, so imports must name the right
 * package.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.foslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefectiveBoxFosListResponce {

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
     * The Object type lets Gson accept any JSON value here, so read it only after checking its
     * runtime type.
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
