/*
 * Request body for a dealer status update. Callers set service_id, status, remark and _csrf, and
 * Gson writes each under its quoted key. Unlike SubmitDefectiveBoxStatusRequest, it has no
 * send_through field.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.submitstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDealerDefectiveBoxStatusRequest {

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * The Java field csrf maps to the underscored _csrf key. The value must be set before
     * serializing, because Gson's default settings omit null fields from the output.
     */
    @SerializedName("_csrf")
    @Expose
    private String csrf;

    public String getServiceId() {
        return serviceId;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getCsrf() {
        return csrf;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }
}
