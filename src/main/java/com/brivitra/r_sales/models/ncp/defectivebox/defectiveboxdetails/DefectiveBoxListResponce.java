/*
 * Maps a defective box list reply with the same top-level keys as DefectiveBoxDetailsResponce, but
 * reads its payload as the defectiveboxlist Payload type.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefectiveBoxListResponce {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Written fully qualified because the simple name Payload here resolves to this package's
     * Payload, the one DefectiveBoxDetailsResponce uses. Switching to the simple name would make
     * Gson parse the payload with that other type's fields.
     */
    @Expose
    @SerializedName("payload")
    private com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist.Payload payload;
    @Expose
    @SerializedName("session")
    private Object session;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Null when the reply has no code key; callers comparing it to a number must handle that case.
     */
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

    public com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist.Payload getPayload() {
        return payload;
    }

    public void setPayload(com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist.Payload payload) {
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
