/*
 * Receives the transferred-cash list reply: status fields plus a Payload from this package that
 * carries the aaData rows and the counts, each filled by Gson from the key in its SerializedName.
 */
package com.brivitra.r_sales.models.cashtransfer.transferedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferedListResponce {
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
    /**
     * status is text and code a boxed Integer read from separate keys; a reply without either
     * leaves that field null, so check before use.
     */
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
