/*
 * Holds the details of one added box service as Gson reads them from the view-details reply. It
 * shares many keys with the list row in boxservicelist. It adds new_box_hash_id, warranty and two
 * z_..._pk keys, and has no date, added_on or modified_on. Its status key is lower-case "status",
 * while the list row uses "Status". Every value is a raw String and is null when its key is
 * absent, and the setters only assign.
 */
package com.brivitra.r_sales.models.ncp.boxservice.viewdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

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
     * Numeric-looking but kept as a String. "9" sorts after "10" as text, so parse it before
     * comparing.
     */
    @SerializedName("max_age")
    @Expose
    private String maxAge;
    @SerializedName("max_age_date")
    @Expose
    private String maxAgeDate;
    /**
     * Read from "new_box_hash_id". It is held apart from newBoxNo, and nothing here checks that
     * the two refer to the same box.
     */
    @SerializedName("new_box_hash_id")
    @Expose
    private String newBoxHashId;
    /**
     * warranty and warrantyDisplay come from separate keys and are each copied as given; neither
     * is derived from the other.
     */
    @SerializedName("warranty")
    @Expose
    private String warranty;
    /**
     * Mapped from "z_partyid_pk". Its accessors are spelled getzPartyidPk and setzPartyidPk with a
     * lower-case z, so any lookup by accessor name must use that exact spelling.
     */
    @SerializedName("z_partyid_pk")
    @Expose
    private String zPartyidPk;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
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
     * Lower-case "status" here. Gson matches keys case-sensitively, so a reply using "Status"
     * would leave this field null.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_display")
    @Expose
    private String statusDisplay;
    @SerializedName("warranty_display")
    @Expose
    private String warrantyDisplay;
    /**
     * Mapped from "z_partyncpboxid_pk", with accessors spelled getzPartyncpboxidPk and
     * setzPartyncpboxidPk using the same lower-case z.
     */
    @SerializedName("z_partyncpboxid_pk")
    @Expose
    private String zPartyncpboxidPk;
    @SerializedName("old_box_image")
    @Expose
    private String oldBoxImage;
    @SerializedName("vendor_sr_no")
    @Expose
    private String vendorSrNo;
    /**
     * Kept as a String like every other field, so any leading zeros the server sends are
     * preserved.
     */
    @SerializedName("vc_no")
    @Expose
    private String vcNo;

    public String getCustomerId() {
        return customerId;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public String getMaxAgeDate() {
        return maxAgeDate;
    }

    public String getNewBoxHashId() {
        return newBoxHashId;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getzPartyidPk() {
        return zPartyidPk;
    }

    public String getHashId() {
        return hashId;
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

    public String getzPartyncpboxidPk() {
        return zPartyncpboxidPk;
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

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxAgeDate(String maxAgeDate) {
        this.maxAgeDate = maxAgeDate;
    }

    public void setNewBoxHashId(String newBoxHashId) {
        this.newBoxHashId = newBoxHashId;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public void setzPartyidPk(String zPartyidPk) {
        this.zPartyidPk = zPartyidPk;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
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

    public void setzPartyncpboxidPk(String zPartyncpboxidPk) {
        this.zPartyncpboxidPk = zPartyncpboxidPk;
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

}
