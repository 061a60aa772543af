/*
 * Carries the same defective box fields as the defectiveboxdetails AaDatum, plus a remark, for
 * Gson to map to and from JSON through @SerializedName keys. Every field is a String, and an unset
 * field is null. By default Gson leaves null fields out when it writes JSON, so only the values a
 * caller has set appear in the output.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    @Expose
    @SerializedName("aging_days")
    private String agingDays;
    @Expose
    @SerializedName("customer_id")
    private String customerId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * max_age is text here too, so a caller building a request from a number must convert it
     * first; for example, 30 becomes "30" before setMaxAge.
     */
    @Expose
    @SerializedName("max_age")
    private String maxAge;
    @Expose
    @SerializedName("max_age_date")
    private String maxAgeDate;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("old_box_image")
    private String oldBoxImage;
    @Expose
    @SerializedName("old_box_no")
    private String oldBoxNo;
    @Expose
    @SerializedName("old_box_type")
    private String oldBoxType;
    /**
     * remark is the one key this type has that the row types lack. It stays null, and is left out
     * of Gson output by default, until setRemark is called.
     */
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("send_through")
    private String sendThrough;
    @Expose
    @SerializedName("send_through_type")
    private String sendThroughType;
    /**
     * Gson matches keys by exact case, so this field reads and writes "Status". A JSON object with
     * a lowercase "status" key leaves it null, and output from this type carries "Status" rather
     * than "status".
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("status_display")
    private String statusDisplay;
    @Expose
    @SerializedName("status_remark")
    private String statusRemark;
    /**
     * vendor_sr_no is copied as given; no format or length is checked.
     */
    @Expose
    @SerializedName("vendor_sr_no")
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
