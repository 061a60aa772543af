/*
 * Reply to either status submission. Only code and status are typed; payload, session and message
 * are Object, so Gson accepts any JSON shape for them.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.submitstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDefectiveBoxStatusResponce {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Object payload;

    @SerializedName("session")
    @Expose
    private Object session;

    /**
     * Unlike in the list replies, message is Object rather than String here. It may come back as a
     * string, array or map, so check its type before use.
     */
    @SerializedName("message")
    @Expose
    private Object message = null;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public Object getPayload() {
        return payload;
    }

    public Object getSession() {
        return session;
    }

    public Object getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
}
