/*
 * Gson model of the detail payload: challan, date, party, contact and status strings plus two
 * loosely typed collections, boxes and box_products. Every scalar is stored as the exact JSON
 * string. Phone numbers therefore keep leading zeros, and flags such as over_limit or
 * send_digital_mr are not turned into booleans. The nested collections are declared as Object,
 * which leaves their shape to Gson's generic handling.
 */
package com.brivitra.r_sales.models.allreports.talvovia.boxDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Because the type is Object, Gson builds generic structures here: a JSON array becomes an
     * ArrayList of LinkedTreeMap entries, each JSON number becomes a Double, and no BoxProduct is
     * created. Getting typed entries takes a second pass, such as gson.toJsonTree on this value
     * followed by fromJson with a TypeToken for a list of BoxProduct.
     */
    @Expose
    @SerializedName("box_products")
    private Object boxProducts = null;
    /**
     * Same generic handling as boxProducts. A JSON null or a missing key leaves it null, so check
     * for null before casting to a List.
     */
    @Expose
    @SerializedName("boxes")
    private Object boxes = null;
    @Expose
    @SerializedName("challan_no")
    private String challanNo;
    /**
     * Unparsed string; formatting or comparing dates needs an explicit parse in the expected
     * pattern.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("office_no")
    private String officeNo;
    /**
     * Kept as text, so a check such as "1" versus "true" depends on the exact string the server
     * sends. Compare with equals and handle null.
     */
    @Expose
    @SerializedName("over_limit")
    private String overLimit;
    /**
     * The identifier is held as a string, so comparing ids works by text, not by numeric value.
     */
    @Expose
    @SerializedName("party_id")
    private String partyId;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    @Expose
    @SerializedName("recv_type")
    private String recvType;
    @Expose
    @SerializedName("recv_type_display")
    private String recvTypeDisplay;
    @Expose
    @SerializedName("send_digital_mr")
    private String sendDigitalMr;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("whatsapp_no")
    private String whatsappNo;



    public String getAddress() {
        return address;
    }

    public Object getBoxProducts() {
        return boxProducts;
    }

    public Object getBoxes() {
        return boxes;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getHashId() {
        return hashId;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public String getOverLimit() {
        return overLimit;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRecvType() {
        return recvType;
    }

    public String getRecvTypeDisplay() {
        return recvTypeDisplay;
    }

    public String getSendDigitalMr() {
        return sendDigitalMr;
    }

    public String getStatus() {
        return status;
    }

    public String getWhatsappNo() {
        return whatsappNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBoxProducts(Object boxProducts) {
        this.boxProducts = boxProducts;
    }

    public void setBoxes(Object boxes) {
        this.boxes = boxes;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRecvType(String recvType) {
        this.recvType = recvType;
    }

    public void setRecvTypeDisplay(String recvTypeDisplay) {
        this.recvTypeDisplay = recvTypeDisplay;
    }

    public void setSendDigitalMr(String sendDigitalMr) {
        this.sendDigitalMr = sendDigitalMr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWhatsappNo(String whatsappNo) {
        this.whatsappNo = whatsappNo;
    }
}
