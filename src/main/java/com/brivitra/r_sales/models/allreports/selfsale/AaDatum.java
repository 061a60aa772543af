/*
 * One element of the aaData list held by Payload in this package, decoded by Gson. Each private
 * String field is bound to its @SerializedName key and reached through a matching getter and
 * setter, with no conversion or validation on either path.
 */
package com.brivitra.r_sales.models.allreports.selfsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {
    @SerializedName("added_by_display")
    @Expose
    private String addedByDisplay;
    /**
     * added_on, modified_on and date are raw text. No date format is parsed or enforced, so
     * sorting or comparing them needs parsing first.
     */
    @SerializedName("added_on")
    @Expose
    private String addedOn;
    @SerializedName("challan_no")
    @Expose
    private String challanNo;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("modified_by_display")
    @Expose
    private String modifiedByDisplay;
    @SerializedName("modified_on")
    @Expose
    private String modifiedOn;
    @SerializedName("party_name")
    @Expose
    private String partyName;
    /**
     * recvType and recvTypeDisplay arrive as two separate keys. Nothing here derives one from the
     * other, so they can disagree if the response sends mismatched values.
     */
    @SerializedName("recv_type")
    @Expose
    private String recvType;
    @SerializedName("recv_type_display")
    @Expose
    private String recvTypeDisplay;
    /**
     * Bound to the capitalised key "Status". Gson's name match is case-sensitive, so a lowercase
     * status key would not fill this field.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Getters return the stored reference as is, which is null where the key was absent or null in
     * the JSON.
     */
    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public String getDate() {
        return date;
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

    public String getPartyName() {
        return partyName;
    }

    public String getRecvType() {
        return recvType;
    }

    public String getRecvTypeDisplay() {
        return recvTypeDisplay;
    }

    public String getStatus() {
        return status;
    }

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRecvType(String recvType) {
        this.recvType = recvType;
    }

    public void setRecvTypeDisplay(String recvTypeDisplay) {
        this.recvTypeDisplay = recvTypeDisplay;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
