package com.brivitra.r_sales.models.allreports.accessories.details;

import d.d.j.z.Exposed;
import d.d.j.z.ApiName;

/**
 * Response wrapper for a report detail call. Payload resolves to the class of that name in this
 * package, because no other Payload is imported here.
 */
public class ReportDetailResponce {

    /**
     * code is a boxed Integer, so getCode() can return null; unboxing it straight into an int
     * would throw.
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
