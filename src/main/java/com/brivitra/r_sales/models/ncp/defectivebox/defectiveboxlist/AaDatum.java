/*
 * Holds one row of the defective-box list reply. Gson fills each private field from the JSON key
 * named in its @SerializedName, and the getters and setters only read and write those fields. Rows
 * arrive inside the aaData list of the defectiveboxlist Payload, which DefectiveBoxListResponce
 * carries. Every field is a String, so dates, day counts and ids come through as text, and any
 * parsing or comparison is left to the caller.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    /**
     * Gson matches the quoted key, not the Java field name, so renaming a field is harmless but
     * changing the string breaks the mapping. A key missing from the JSON leaves its field null.
     */
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("old_box_image")
    @Expose
    private String oldBoxImage;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Kept as text even though it holds a count. Gson's String reader also accepts a bare JSON
     * number, so "5" and 5 both arrive as the string 5, and callers that need arithmetic must
     * parse it and handle null or non-numeric text.
     */
    @SerializedName("aging_days")
    @Expose
    private String agingDays;
    @SerializedName("max_age")
    @Expose
    private String maxAge;
    @SerializedName("max_age_date")
    @Expose
    private String maxAgeDate;
    @SerializedName("old_box_no")
    @Expose
    private String oldBoxNo;
    @SerializedName("old_box_type")
    @Expose
    private String oldBoxType;
    @SerializedName("vendor_sr_no")
    @Expose
    private String vendorSrNo;
    @SerializedName("added_on")
    @Expose
    private String addedOn;
    @SerializedName("modified_on")
    @Expose
    private String modifiedOn;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    /**
     * status and status_display are separate keys that Gson fills independently. Nothing in this
     * class ties them together, so setting one leaves the other unchanged.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_display")
    @Expose
    private String statusDisplay;
    /**
     * SubmitDefectiveBoxStatusRequest writes back under the same send_through key.
     */
    @SerializedName("send_through")
    @Expose
    private String sendThrough;
    @SerializedName("send_through_type")
    @Expose
    private String sendThroughType;
    @SerializedName("status_remark")
    @Expose
    private String statusRemark;

    /**
     * Getters return the stored reference unchanged, including null for keys absent from the
     * reply.
     */
    public String getHashId() {
        return hashId;
    }

    public String getOldBoxImage() {
        return oldBoxImage;
    }

    public String getDate() {
        return date;
    }

    public String getAgingDays() {
        return agingDays;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public String getMaxAgeDate() {
        return maxAgeDate;
    }

    public String getOldBoxNo() {
        return oldBoxNo;
    }

    public String getOldBoxType() {
        return oldBoxType;
    }

    public String getVendorSrNo() {
        return vendorSrNo;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getSendThrough() {
        return sendThrough;
    }

    public String getSendThroughType() {
        return sendThroughType;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    /**
     * Setters store the argument without any check, so any String, including null, is accepted.
     */
    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setOldBoxImage(String oldBoxImage) {
        this.oldBoxImage = oldBoxImage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAgingDays(String agingDays) {
        this.agingDays = agingDays;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxAgeDate(String maxAgeDate) {
        this.maxAgeDate = maxAgeDate;
    }

    public void setOldBoxNo(String oldBoxNo) {
        this.oldBoxNo = oldBoxNo;
    }

    public void setOldBoxType(String oldBoxType) {
        this.oldBoxType = oldBoxType;
    }

    public void setVendorSrNo(String vendorSrNo) {
        this.vendorSrNo = vendorSrNo;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public void setSendThrough(String sendThrough) {
        this.sendThrough = sendThrough;
    }

    public void setSendThroughType(String sendThroughType) {
        this.sendThroughType = sendThroughType;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }
}
