/*
 * Holds the body of one received-cash record: identifiers, amount, challan number, date, status
 * fields and the transfer target, plus a nested list of Denomination entries from the same
 * package. Gson sets every field by reflection from its @SerializedName key, so keys missing from
 * the reply leave fields null, and the accessors add no checks or defaults. @Expose only takes
 * effect when the Gson instance is built with excludeFieldsWithoutExposeAnnotation(); with that
 * setting, a field without it would be skipped.
 */
package com.brivitra.r_sales.models.cashreceived.cashreceiveddetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("challan_no")
    private String challanNo;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * "status" holds one value and "status_display" a separate string from the same reply; the
     * code keeps them independent, so updating one through its setter leaves the other unchanged.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_display")
    private String statusDisplay;
    @Expose
    @SerializedName("status_note")
    private String statusNote;
    @Expose
    @SerializedName("transfer_to_hash_id")
    private String transferToHashId;
    @Expose
    @SerializedName("transfer_to_name")
    private String transferToName;
    @Expose
    @SerializedName("denominations")
    private List<Denomination> denominations = null;

    public String getAddedByDisplay() {
        return addedByDisplay;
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

    /**
     * Returns the list object itself, so changes a caller makes to it show up in this record.
     */
    public List<Denomination> getDenominations() {
        return denominations;
    }

    public String getHashId() {
        return hashId;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getStatusNote() {
        return statusNote;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDenominations(List<Denomination> denominations) {
        this.denominations = denominations;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public void setStatusNote(String statusNote) {
        this.statusNote = statusNote;
    }

    public void setTransferToHashId(String transferToHashId) {
        this.transferToHashId = transferToHashId;
    }

    public void setTransferToName(String transferToName) {
        this.transferToName = transferToName;
    }

}
