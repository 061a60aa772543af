package com.brivitra.r_sales.models.allreports.bitreport.bitcredit;

import d.d.j.z.Exposed;
import d.d.j.z.ApiName;

/**
 * Response wrapper for the bit credit report. Payload resolves to the bitcredit Payload in this
 * package, not the ledger one.
 */
public class BitCreditResponce {
    /**
     * code is a boxed Integer that may be null. session is typed Object, so no structure is
     * assumed.
     */
    @Exposed
    @ApiName("code")
    private Integer code;
    @Exposed
    @ApiName("message")
    private String message;
    @Exposed
    @ApiName("payload")
    private Payload payload;
    @Exposed
    @ApiName("session")
    private Object session;
    @Exposed
    @ApiName("status")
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
