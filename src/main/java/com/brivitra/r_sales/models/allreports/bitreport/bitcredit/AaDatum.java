/*
 * Models one row of the bit credit report. Gson fills one instance for each element of the aaData
 * list in this package's Payload, taking each field from the JSON key in its @SerializedName. The
 * row mixes contact details, shop details, audit stamps and credit figures, all as Strings, so
 * flags, limits and amounts reach callers as text. Absent keys leave fields null, and nothing here
 * validates phone numbers, email or flag values.
 */
package com.brivitra.r_sales.models.allreports.bitreport.bitcredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {
    /**
     * Shares the added_by_display, added_on and hash_id keys with the accessories ledger row, yet
     * the two AaDatum classes are separate types in separate packages and cannot be swapped.
     */
    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Both bitName and name are kept; they come from different JSON keys and are set
     * independently, so one may be null while the other is filled.
     */
    @Expose
    @SerializedName("bit_name")
    private String bitName;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("contact_person")
    private String contactPerson;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * Flag values are plain text. Boolean.parseBoolean gives true only for the text true in any
     * letter case and reads any other form of a set flag as false, so the exact server value
     * matters.
     */
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    @SerializedName("is_systemdefined")
    private String isSystemdefined;
    /**
     * Dates here, like addedOn and modifiedOn, stay as server text and need parsing before any
     * date arithmetic.
     */
    @Expose
    @SerializedName("last_txn_date")
    private String lastTxnDate;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A limit kept as text, so parse it before comparing it with a quantity, because string
     * comparison orders 100 before 20.
     */
    @Expose
    @SerializedName("ncp_qty_limit")
    private String ncpQtyLimit;
    @Expose
    @SerializedName("office_no")
    private String officeNo;
    /**
     * Outstanding and overLimit arrive as separate values, and the model does not derive one from
     * the other, so a caller needing them to agree must check both.
     */
    @Expose
    @SerializedName("outstanding")
    private String outstanding;
    @Expose
    @SerializedName("over_limit")
    private String overLimit;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    /**
     * Another text flag, subject to the same parsing concern as isActive.
     */
    @Expose
    @SerializedName("send_digital_mr")
    private String sendDigitalMr;
    /**
     * Keeping serial numbers as text preserves leading zeros, such as 007, which an int would
     * drop.
     */
    @Expose
    @SerializedName("serial_no")
    private String serialNo;
    @Expose
    @SerializedName("shop_address")
    private String shopAddress;
    @Expose
    @SerializedName("shop_name")
    private String shopName;
    /**
     * The JSON key here is capital Status, and Gson matches names exactly, so a lowercase status
     * key in the row would leave this field null.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * Phone, office and WhatsApp numbers are three independent fields with no format check.
     */
    @Expose
    @SerializedName("whatsapp_no")
    private String whatsappNo;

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

    public String getContactPerson() {
        return contactPerson;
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

    public String getLastTxnDate() {
        return lastTxnDate;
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

    public String getNcpQtyLimit() {
        return ncpQtyLimit;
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

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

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

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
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

    public void setLastTxnDate(String lastTxnDate) {
        this.lastTxnDate = lastTxnDate;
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

    public void setNcpQtyLimit(String ncpQtyLimit) {
        this.ncpQtyLimit = ncpQtyLimit;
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

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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
