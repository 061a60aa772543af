/*
 * Maps one row of the list response onto eleven string fields, each bound to a snake_case JSON key
 * by SerializedName and reached through getter and setter pairs with no logic. Rows arrive in the
 * aaData list of the boxsalereport Payload, which is the payload of the list response envelope.
 * Some values come as pairs of a plain key and a _display key, such as recv_type and
 * recv_type_display, and each member of a pair is filled only from its own key.
 */
package com.brivitra.r_sales.models.ncp.boxsale.boxsalereport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    /**
     * The Expose annotations only take effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise SerializedName alone decides each field's
     * key.
     */
    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    /**
     * Timestamps are kept as the raw strings the server sends. Nothing here parses or checks their
     * format, so any ordering or date arithmetic a caller needs requires parsing first.
     */
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    /**
     * recv_type and recv_type_display are separate keys. The model never derives one from the
     * other, so a row lacking either key leaves that field null even if its partner is filled.
     */
    @Expose
    @SerializedName("recv_type")
    private String recvType;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    /**
     * date is distinct from added_on and modified_on, and each is read from its own key.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("recv_type_display")
    private String recvTypeDisplay;
    @Expose
    @SerializedName("challan_no")
    private String challanNo;
    /**
     * This status belongs to the row and is separate from the status string on the list response
     * envelope.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    /**
     * No field has a default, so any key missing from a row leaves that field null and its getter
     * returns null.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;

    /**
     * 
     * @return
     *     The addedByDisplay
     */
    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    /**
     * 
     * @param addedByDisplay
     *     The added_by_display
     */
    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    /**
     * 
     * @return
     *     The modifiedOn
     */
    public String getModifiedOn() {
        return modifiedOn;
    }

    /**
     * 
     * @param modifiedOn
     *     The modified_on
     */
    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /**
     * 
     * @return
     *     The recvType
     */
    public String getRecvType() {
        return recvType;
    }

    /**
     * 
     * @param recvType
     *     The recv_type
     */
    public void setRecvType(String recvType) {
        this.recvType = recvType;
    }

    /**
     * 
     * @return
     *     The modifiedByDisplay
     */
    public String getModifiedByDisplay() {
        return modifiedByDisplay;
    }

    /**
     * 
     * @param modifiedByDisplay
     *     The modified_by_display
     */
    public void setModifiedByDisplay(String modifiedByDisplay) {
        this.modifiedByDisplay = modifiedByDisplay;
    }

    /**
     * 
     * @return
     *     The addedOn
     */
    public String getAddedOn() {
        return addedOn;
    }

    /**
     * 
     * @param addedOn
     *     The added_on
     */
    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The recvTypeDisplay
     */
    public String getRecvTypeDisplay() {
        return recvTypeDisplay;
    }

    /**
     * 
     * @param recvTypeDisplay
     *     The recv_type_display
     */
    public void setRecvTypeDisplay(String recvTypeDisplay) {
        this.recvTypeDisplay = recvTypeDisplay;
    }

    /**
     * 
     * @return
     *     The challanNo
     */
    public String getChallanNo() {
        return challanNo;
    }

    /**
     * 
     * @param challanNo
     *     The challan_no
     */
    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The partyName
     */
    public String getPartyName() {
        return partyName;
    }

    /**
     * 
     * @param partyName
     *     The party_name
     */
    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    /**
     * 
     * @return
     *     The hashId
     */
    public String getHashId() {
        return hashId;
    }

    /**
     * 
     * @param hashId
     *     The hash_id
     */
    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

}
