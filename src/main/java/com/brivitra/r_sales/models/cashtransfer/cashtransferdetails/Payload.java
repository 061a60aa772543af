/*
 * Carries the body of one cash transfer's details reply: who added it, the amount, challan number,
 * date, remark, status fields, transfer target and denomination rows. Gson fills the fields from
 * the keys in their SerializedName annotations when CashTransferDetailsResponce is parsed, and the
 * getters hand them back unchanged. Every value except the list stays as the server's text.
 */
package com.brivitra.r_sales.models.cashtransfer.cashtransferdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {
@Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    /**
     * Kept as text, so a total over the rows, or a comparison with it, needs each value parsed
     * first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("challan_no")
    private String challanNo;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Elements are the Denomination from the cash received details package, not the Denomination
     * in this one, so edits to this package's Denomination do not change how these rows are
     * parsed. The null start value stays when the key is absent, so callers need a null check
     * before iterating.
     */
    @Expose
    @SerializedName("denominations")
    private List<com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Denomination> denominations = null;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * status, status_display and status_note arrive as separate keys, and nothing here derives one
     * from another.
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
    /**
     * The target arrives as a hash and a name under separate keys, and this class never checks one
     * against the other.
     */
    @Expose
    @SerializedName("transfer_to_hash_id")
    private String transferToHashId;
    @Expose
    @SerializedName("transfer_to_name")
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
