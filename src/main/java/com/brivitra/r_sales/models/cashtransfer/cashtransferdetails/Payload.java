package com.brivitra.r_sales.models.cashtransfer.cashtransferdetails;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Detail of a single cash transfer. All fields are strings and start null until set, so display
 * code should check each one before use.
 */
public class Payload {
@a_2
    @c_2("added_by_display")
    private String addedByDisplay;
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
     * Starts as null rather than an empty list, so getDenominations returns null when nothing was
     * set. Elements are the Denomination class from the cashreceived details models, not the one
     * in this package, so changes to the local class do not reach this list.
     */
    @a_2
    @c_2("denominations")
    private List<com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Denomination> denominations = null;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("remark")
    private String remark;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("status_display")
    private String statusDisplay;
    /**
     * status, statusDisplay and statusNote are separate fields, and nothing here keeps them
     * consistent with each other.
     */
    @a_2
    @c_2("status_note")
    private String statusNote;
    @a_2
    @c_2("transfer_to_hash_id")
    private String transferToHashId;
    @a_2
    @c_2("transfer_to_name")
    private String transferToName;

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

    public List<com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Denomination> getDenominations() {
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

    public void setDenominations(List<com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Denomination> denominations) {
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
