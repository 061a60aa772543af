/*
 * Holds one row of the "aaData" array in a party list response, which Gson fills from the JSON
 * keys named in each SerializedName. It shares most keys with the detail Payload. It adds added_on
 * and modified_on with their *_by_display names, along with is_active, is_systemdefined,
 * outstanding and a "Status" key. Every value is kept as a string without parsing or checks, and
 * any key a row lacks leaves its field null.
 */
package com.brivitra.r_sales.models.allreports.party.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @SerializedName("added_by_display")
    @Expose
    private String addedByDisplay;
    /**
     * Timestamps are raw strings, so sorting or comparing them first needs parsing with the format
     * the JSON actually uses.
     */
    @SerializedName("added_on")
    @Expose
    private String addedOn;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("bit_name")
    @Expose
    private String bitName;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    /**
     * Flags such as is_active arrive as strings, so test them by string comparison; Gson turns a
     * JSON boolean or number here into its text form.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("is_systemdefined")
    @Expose
    private String isSystemdefined;
    @SerializedName("modified_by_display")
    @Expose
    private String modifiedByDisplay;
    @SerializedName("modified_on")
    @Expose
    private String modifiedOn;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("office_no")
    @Expose
    private String officeNo;
    /**
     * The amount is a string, so convert it, for example with BigDecimal, before doing arithmetic,
     * and expect null when a row omits the key.
     */
    @SerializedName("outstanding")
    @Expose
    private String outstanding;
    @SerializedName("over_limit")
    @Expose
    private String overLimit;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("send_digital_mr")
    @Expose
    private String sendDigitalMr;
    /**
     * A string, so ordering rows by it compares text, and "10" sorts before "9".
     */
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    /**
     * The JSON key is "Status" with a capital S, unlike the lowercase "status" in the response
     * envelope. Gson matches keys case-sensitively, so changing the case would leave this field
     * null.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("whatsapp_no")
    @Expose
    private String whatsappNo;

    /**
     * The getters and setters only read and write the fields. No setter validates its input, and
     * toJson writes back the same keys.
     */
    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getAddress() {
        return address;
    }

    public String getBitName() {
        return bitName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getEmail() {
        return email;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsSystemdefined() {
        return isSystemdefined;
    }

    public String getModifiedByDisplay() {
        return modifiedByDisplay;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getName() {
        return name;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getOverLimit() {
        return overLimit;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSendDigitalMr() {
        return sendDigitalMr;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Reads the capitalised "Status" key of the row, not the envelope status held by
     * ReportPartyList.
     */
    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getWhatsappNo() {
        return whatsappNo;
    }

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBitName(String bitName) {
        this.bitName = bitName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsSystemdefined(String isSystemdefined) {
        this.isSystemdefined = isSystemdefined;
    }

    public void setModifiedByDisplay(String modifiedByDisplay) {
        this.modifiedByDisplay = modifiedByDisplay;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSendDigitalMr(String sendDigitalMr) {
        this.sendDigitalMr = sendDigitalMr;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWhatsappNo(String whatsappNo) {
        this.whatsappNo = whatsappNo;
    }
}
