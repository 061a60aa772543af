/*
 * One row of the received-cash list, mapped by Gson from thirteen JSON keys into String fields;
 * rows reach callers through the aaData list of this package's Payload. Timestamps such as
 * "added_on" and "deleted_on" are kept as the text sent, so ordering or comparing them requires
 * parsing first. A row carries no denomination list; of the types here, only the detail Payload
 * does.
 */
package com.brivitra.r_sales.models.cashreceived.cashreceivedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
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
     * Null both when the key is absent and when the server sends null, so this getter alone cannot
     * tell those two replies apart.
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
    @SerializedName("received_from_name")
    private String receivedFromName;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("statuss")
    private String statuss;
    @Expose
    @SerializedName("transfer_to_hash_id")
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

    /**
     * getStatuss keeps the field's spelling; Gson does not use getters, so renaming this method
     * changes no parsing but breaks its callers.
     */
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
