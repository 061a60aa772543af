/*
 * Holds one row of the box service list as Gson reads it from the "aaData" array. Every value,
 * including dates, ages and numbers, is kept as the raw String from the JSON, with no parsing or
 * checks. Each field takes the key in its @SerializedName, and any key missing from a row leaves
 * that field null. The setters only assign, so rows built by hand get the same unvalidated shape.
 */
package com.brivitra.r_sales.models.ncp.boxservice.boxservicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("service_no")
    @Expose
    private String serviceNo;
    @SerializedName("service_type")
    @Expose
    private String serviceType;
    /**
     * Kept as text in whatever format the server sends. Comparing by date needs parsing first;
     * string order matches date order only for a fixed-width, year-first format.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A String even when it holds a number. As text, "9" sorts after "10", so parse it to a number
     * before doing arithmetic or comparisons.
     */
    @SerializedName("max_age")
    @Expose
    private String maxAge;
    @SerializedName("max_age_date")
    @Expose
    private String maxAgeDate;
    /**
     * Old and new box numbers and types come from four separate keys. A missing key nulls only its
     * own field, and the pairs are not checked against each other.
     */
    @SerializedName("old_box_no")
    @Expose
    private String oldBoxNo;
    @SerializedName("old_box_type")
    @Expose
    private String oldBoxType;
    @SerializedName("new_box_no")
    @Expose
    private String newBoxNo;
    @SerializedName("new_box_type")
    @Expose
    private String newBoxType;
    /**
     * The key is "Status" with a capital S. Gson matches names case-sensitively, so a row using
     * lower-case "status" would leave this field null.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Display text is read as given from its own key; nothing here derives it from status or from
     * any warranty value.
     */
    @SerializedName("status_display")
    @Expose
    private String statusDisplay;
    @SerializedName("warranty_display")
    @Expose
    private String warrantyDisplay;
    /**
     * Read from "hash_id", the same key name the other box models use for their hashId.
     */
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("old_box_image")
    @Expose
    private String oldBoxImage;
    @SerializedName("vendor_sr_no")
    @Expose
    private String vendorSrNo;
    @SerializedName("vc_no")
    @Expose
    private String vcNo;
    /**
     * added_on and modified_on are raw strings like date, so they need the same parsing before
     * they can be compared.
     */
    @SerializedName("added_on")
    @Expose
    private String addedOn;
    @SerializedName("modified_on")
    @Expose
    private String modifiedOn;

    public String getCustomerId() {
        return customerId;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getDate() {
        return date;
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

    public String getNewBoxNo() {
        return newBoxNo;
    }

    public String getNewBoxType() {
        return newBoxType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getWarrantyDisplay() {
        return warrantyDisplay;
    }

    public String getHashId() {
        return hashId;
    }

    public String getOldBoxImage() {
        return oldBoxImage;
    }

    public String getVendorSrNo() {
        return vendorSrNo;
    }

    public String getVcNo() {
        return vcNo;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setNewBoxNo(String newBoxNo) {
        this.newBoxNo = newBoxNo;
    }

    public void setNewBoxType(String newBoxType) {
        this.newBoxType = newBoxType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public void setWarrantyDisplay(String warrantyDisplay) {
        this.warrantyDisplay = warrantyDisplay;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setOldBoxImage(String oldBoxImage) {
        this.oldBoxImage = oldBoxImage;
    }

    public void setVendorSrNo(String vendorSrNo) {
        this.vendorSrNo = vendorSrNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

}
