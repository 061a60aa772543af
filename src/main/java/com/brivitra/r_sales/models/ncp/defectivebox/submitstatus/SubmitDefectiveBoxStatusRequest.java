/*
 * Request body for submitting a defective-box status. It carries the same fields as
 * SubmitDealerDefectiveBoxStatusRequest plus send_through, and Gson serializes each field under
 * its @SerializedName key.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.submitstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDefectiveBoxStatusRequest {

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Uses the same send_through key that AaDatum reads from the list reply.
     */
    @SerializedName("send_through")
    @Expose
    private String sendThrough;

    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * Only the key string sets the JSON name, so the field need not be renamed to match _csrf. A
     * null value is left out under Gson's default settings.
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

    public String getSendThrough() {
        return sendThrough;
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

    public void setSendThrough(String sendThrough) {
        this.sendThrough = sendThrough;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }
}
