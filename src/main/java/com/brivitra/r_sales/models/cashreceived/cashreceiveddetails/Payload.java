package com.brivitra.r_sales.models.cashreceived.cashreceiveddetails;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Detail record for one cash-received entry. Its name matches the other two Payload classes, so
 * imports must name this package.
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
    /**
     * Date is plain text; no format is parsed or checked here.
     */
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("remark")
    private String remark;
    /**
     * status and statusDisplay are stored side by side and set separately; nothing here keeps them
     * in step.
     */
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("status_display")
    private String statusDisplay;
    @a_2
    @c_2("status_note")
    private String statusNote;
    /**
     * transferToHashId and transferToName have separate setters; nothing here ties one to the
     * other.
     */
    @a_2
    @c_2("transfer_to_hash_id")
    private String transferToHashId;
    @a_2
    @c_2("transfer_to_name")
    private String transferToName;
    /**
     * Null, not empty, until set, so code that iterates denominations checks for null first.
     */
    @a_2
    @c_2("denominations")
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
