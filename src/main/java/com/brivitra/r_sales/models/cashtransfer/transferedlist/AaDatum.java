/*
 * Describes one row of the transferred-cash list reply: who added and changed it, its timestamps,
 * amount, challan number, remark, status and transfer target. Gson fills each field from the JSON
 * key in its SerializedName annotation when the list Payload's aaData array is parsed, and callers
 * read the values back through plain getters. Every value, dates and amounts included, stays as
 * the server's text; nothing here parses or checks it.
 */
package com.brivitra.r_sales.models.cashtransfer.transferedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {
@Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    /**
     * added_on, modified_on and deleted_on are separate keys from date and are kept as raw
     * strings; no ordering or formatting happens here, so a change in the server's format passes
     * straight through.
     */
    @Expose
    @SerializedName("added_on")
    private String addedOn;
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
     * An absent key leaves this null, while an explicit empty value gives an empty string, so a
     * check on this field has to handle both.
     */
    @Expose
    @SerializedName("deleted_on")
    private String deletedOn;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * The key passed to SerializedName, the field, the getter and the setter all spell it with a double s.
     * Changing only some of them makes them disagree.
     */
    @Expose
    @SerializedName("statuss")
    private String statuss;
    /**
     * As in the details payload, the target arrives as a hash and a name under separate keys, and
     * this class never checks one against the other.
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
