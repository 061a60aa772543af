/*
 * Wraps the accessories ledger report reply, with the status fields at the top and the rows inside
 * payload. The payload type is the Payload class of this same package, not the one under
 * bitreport.bitcredit, because Java resolves the unqualified name to the current package.
 */
package com.brivitra.r_sales.models.allreports.accessoriesledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessoriesLedgerReportResponse {

    /**
     * Boxed Integer, so a reply without a code key leaves null here, and unboxing that into an int
     * throws.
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
