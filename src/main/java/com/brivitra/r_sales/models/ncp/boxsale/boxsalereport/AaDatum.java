package com.brivitra.r_sales.models.ncp.boxsale.boxsalereport;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One element of the boxsalereport Payload's aaData list. Every field is a String with no default,
 * so each getter returns null until set.
 */
public class AaDatum {

    @a_2
    @c_2("added_by_display")
    private String addedByDisplay;
    /**
     * modifiedOn, addedOn and date stay raw Strings. Nothing here parses or checks their format,
     * so that falls to the caller.
     */
    @a_2
    @c_2("modified_on")
    private String modifiedOn;
    /**
     * recvType and recvTypeDisplay are independent fields; setting one never updates the other.
     * The same holds for addedByDisplay and modifiedByDisplay.
     */
    @a_2
    @c_2("recv_type")
    private String recvType;
    @a_2
    @c_2("modified_by_display")
    private String modifiedByDisplay;
    @a_2
    @c_2("added_on")
    private String addedOn;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("recv_type_display")
    private String recvTypeDisplay;
    @a_2
    @c_2("challan_no")
    private String challanNo;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("party_name")
    private String partyName;
    @a_2
    @c_2("hash_id")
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
