package com.brivitra.r_sales.models.cashtransfer.transferedlist;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One row of the transferred list. Every field, including amount and the timestamps, is a String,
 * so sorting or summing needs explicit parsing and a null check per field.
 */
public class AaDatum {
@a_2
    @c_2("added_by_display")
    private String addedByDisplay;
    @a_2
    @c_2("added_on")
    private String addedOn;
    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("challan_no")
    private String challanNo;
    @a_2
    @c_2("date")
    private String date;
    /**
     * Held as a plain String like the other timestamps. Null here only means no value was set.
     */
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
    @a_2
    @c_2("remark")
    private String remark;
    /**
     * The key passed to c_2, the field, the getter and the setter all spell it with a double s.
     * Changing only some of them makes them disagree.
     */
    @a_2
    @c_2("statuss")
    private String statuss;
    @a_2
    @c_2("transfer_to_hash_id")
    private String transferToHashId;
    @a_2
    @c_2("transfer_to_name")
    private String transferToName;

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

    public String getRemark() {
        return remark;
    }

    public String getStatuss() {
        return statuss;
    }

    public String getTransferToHashId() {
        return transferToHashId;
    }

    public String getTransferToName() {
        return transferToName;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatuss(String statuss) {
        this.statuss = statuss;
    }

    public void setTransferToHashId(String transferToHashId) {
        this.transferToHashId = transferToHashId;
    }

    public void setTransferToName(String transferToName) {
        this.transferToName = transferToName;
    }
}
