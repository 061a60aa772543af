package com.brivitra.r_sales.models.cashreceived.cashreceivedlist;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One row of aaData in the list payload. Every value, amounts and timestamps included, is held as
 * text.
 */
public class AaDatum {

    @a_2
    @c_2("added_by_display")
    private String addedByDisplay;
    /**
     * added_on, modified_on and deleted_on are text with no format checked here, and each may be
     * null.
     */
    @a_2
    @c_2("added_on")
    private String addedOn;
    /**
     * Amount is text, so summing over rows means parsing each value and handling null.
     */
    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("challan_no")
    private String challanNo;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("deleted_on")
    private String deletedOn;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("modified_by_display")
    private String modifiedByDisplay;
    @a_2
    @c_2("modified_on")
    private String modifiedOn;
    /**
     * This row carries receivedFromName, while the details payload carries transferToName; the two
     * classes expose different fields.
     */
    @a_2
    @c_2("received_from_name")
    private String receivedFromName;
    @a_2
    @c_2("remark")
    private String remark;
    /**
     * The key, field, getter and setter all use statuss as written. It is a separate field from
     * status in the other classes.
     */
    @a_2
    @c_2("statuss")
    private String statuss;
    /**
     * Only the hash id is stored here; this row holds no name for it.
     */
    @a_2
    @c_2("transfer_to_hash_id")
    private String transferToHashId;

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getAmount() {
        return amount;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public String getDate() {
        return date;
    }

    public String getDeletedOn() {
        return deletedOn;
    }

    public String getHashId() {
        return hashId;
    }

    public String getModifiedByDisplay() {
        return modifiedByDisplay;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getReceivedFromName() {
        return receivedFromName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatuss() {
        return statuss;
    }

    public String getTransferToHashId() {
        return transferToHashId;
    }

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeletedOn(String deletedOn) {
        this.deletedOn = deletedOn;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setModifiedByDisplay(String modifiedByDisplay) {
        this.modifiedByDisplay = modifiedByDisplay;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setReceivedFromName(String receivedFromName) {
        this.receivedFromName = receivedFromName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatuss(String statuss) {
        this.statuss = statuss;
    }

    public void setTransferToHashId(String transferToHashId) {
        this.transferToHashId = transferToHashId;
    }

}
