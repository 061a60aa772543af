package com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Record sent for a defective box: the AaDatum fields plus remark. Every value is a String, so
 * numbers and dates must be turned into text before they are set. Fields never set stay null.
 */
public class Request {
    @a_2
    @c_2("added_on")
    private String addedOn;
    @a_2
    @c_2("aging_days")
    private String agingDays;
    @a_2
    @c_2("customer_id")
    private String customerId;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("max_age")
    private String maxAge;
    @a_2
    @c_2("max_age_date")
    private String maxAgeDate;
    @a_2
    @c_2("modified_on")
    private String modifiedOn;
    @a_2
    @c_2("old_box_image")
    private String oldBoxImage;
    @a_2
    @c_2("old_box_no")
    private String oldBoxNo;
    @a_2
    @c_2("old_box_type")
    private String oldBoxType;
    /**
     * This field appears only in this class, not in either AaDatum. It is separate from
     * statusRemark, which has its own key.
     */
    @a_2
    @c_2("remark")
    private String remark;
    @a_2
    @c_2("send_through")
    private String sendThrough;
    @a_2
    @c_2("send_through_type")
    private String sendThroughType;
    /**
     * The key is capitalised "Status", while both AaDatum classes use lowercase "status". Keep the
     * exact casing when editing, since copying a key from one class to the other changes the name.
     */
    @a_2
    @c_2("Status")
    private String status;
    @a_2
    @c_2("status_display")
    private String statusDisplay;
    @a_2
    @c_2("status_remark")
    private String statusRemark;
    /**
     * Text like the rest. Do not convert it to a numeric type, since any leading zeros would be
     * lost.
     */
    @a_2
    @c_2("vendor_sr_no")
    private String vendorSrNo;

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public String getAgingDays() {
        return agingDays;
    }

    public void setAgingDays(String agingDays) {
        this.agingDays = agingDays;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getMaxAgeDate() {
        return maxAgeDate;
    }

    public void setMaxAgeDate(String maxAgeDate) {
        this.maxAgeDate = maxAgeDate;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getOldBoxImage() {
        return oldBoxImage;
    }

    public void setOldBoxImage(String oldBoxImage) {
        this.oldBoxImage = oldBoxImage;
    }

    public String getOldBoxNo() {
        return oldBoxNo;
    }

    public void setOldBoxNo(String oldBoxNo) {
        this.oldBoxNo = oldBoxNo;
    }

    public String getOldBoxType() {
        return oldBoxType;
    }

    public void setOldBoxType(String oldBoxType) {
        this.oldBoxType = oldBoxType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendThrough() {
        return sendThrough;
    }

    public void setSendThrough(String sendThrough) {
        this.sendThrough = sendThrough;
    }

    public String getSendThroughType() {
        return sendThroughType;
    }

    public void setSendThroughType(String sendThroughType) {
        this.sendThroughType = sendThroughType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public String getVendorSrNo() {
        return vendorSrNo;
    }

    public void setVendorSrNo(String vendorSrNo) {
        this.vendorSrNo = vendorSrNo;
    }
}
