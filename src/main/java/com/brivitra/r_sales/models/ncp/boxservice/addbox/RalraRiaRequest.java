/*
 * Carries the body of a box service request. Callers fill the fields, and Gson writes each under
 * its @SerializedName key. The values describe a customer, an old box and a new box, along with a
 * service type, a warranty and a _csrf token.
 */
package com.brivitra.r_sales.models.ncp.boxservice.addbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RalraRiaRequest {

    @SerializedName("box_service_type")
    @Expose
    private String boxServiceType;
    /**
     * Uses the same _csrf key as the box sale request, and the caller must set it before
     * serialization.
     */
    @SerializedName("_csrf")
    @Expose
    private String csrf;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    /**
     * The new box values are split into id, number, type and type id. Each is sent on its own, and
     * nothing here checks that they belong together.
     */
    @SerializedName("new_box_id")
    @Expose
    private String newBoxId;
    @SerializedName("new_box_no")
    @Expose
    private String newBoxNo;
    @SerializedName("new_box_type")
    @Expose
    private String newBoxType;
    @SerializedName("new_box_type_id")
    @Expose
    private String newBoxTypeId;
    @SerializedName("old_box_category")
    @Expose
    private String oldBoxCategory;
    /**
     * Typed Object rather than a fixed class, so Gson serializes whatever the caller assigns by
     * its runtime type, such as a String or a map. By default a null value is dropped from the
     * output.
     */
    @SerializedName("old_box_image")
    @Expose
    private Object oldBoxImage;
    @SerializedName("old_box_no")
    @Expose
    private String oldBoxNo;
    /**
     * vendorSrNo and warranty are plain strings; the caller has to produce any format the server
     * expects.
     */
    @SerializedName("vendor_sr_no")
    @Expose
    private String vendorSrNo;
    @SerializedName("warranty")
    @Expose
    private String warranty;

    public String getBoxServiceType() {
        return boxServiceType;
    }

    public String getCsrf() {
        return csrf;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNewBoxId() {
        return newBoxId;
    }

    public String getNewBoxNo() {
        return newBoxNo;
    }

    public String getNewBoxType() {
        return newBoxType;
    }

    public String getNewBoxTypeId() {
        return newBoxTypeId;
    }

    public String getOldBoxCategory() {
        return oldBoxCategory;
    }

    public Object getOldBoxImage() {
        return oldBoxImage;
    }

    public String getOldBoxNo() {
        return oldBoxNo;
    }

    public String getVendorSrNo() {
        return vendorSrNo;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setBoxServiceType(String boxServiceType) {
        this.boxServiceType = boxServiceType;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setNewBoxId(String newBoxId) {
        this.newBoxId = newBoxId;
    }

    public void setNewBoxNo(String newBoxNo) {
        this.newBoxNo = newBoxNo;
    }

    public void setNewBoxType(String newBoxType) {
        this.newBoxType = newBoxType;
    }

    public void setNewBoxTypeId(String newBoxTypeId) {
        this.newBoxTypeId = newBoxTypeId;
    }

    public void setOldBoxCategory(String oldBoxCategory) {
        this.oldBoxCategory = oldBoxCategory;
    }

    public void setOldBoxImage(Object oldBoxImage) {
        this.oldBoxImage = oldBoxImage;
    }

    public void setOldBoxNo(String oldBoxNo) {
        this.oldBoxNo = oldBoxNo;
    }

    public void setVendorSrNo(String vendorSrNo) {
        this.vendorSrNo = vendorSrNo;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

}
