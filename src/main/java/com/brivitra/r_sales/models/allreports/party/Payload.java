/*
 * Carries the details of one party as Gson reads them from the "payload" object of a Partydetail
 * response. Every scalar, including limits and flags, is kept as a String, so callers must parse
 * or compare the text themselves. The nested "lapus" array becomes a list of Lapu objects. Nothing
 * is validated or derived, and the getters return exactly what Gson stored.
 */
package com.brivitra.r_sales.models.allreports.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("bit_name")
    @Expose
    private String bitName;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Flags such as this are text, so test them by string comparison; Gson reads a JSON number or
     * boolean here as its text form.
     */
    @SerializedName("enable_lapu")
    @Expose
    private String enableLapu;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Limits that look numeric are still strings, and Integer.parseInt throws on a null or blank
     * value, so callers must parse them with care.
     */
    @SerializedName("ncp_qty_limit")
    @Expose
    private String ncpQtyLimit;
    @SerializedName("office_no")
    @Expose
    private String officeNo;
    @SerializedName("over_limit")
    @Expose
    private String overLimit;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("send_digital_mr")
    @Expose
    private String sendDigitalMr;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("want_to_be_dealer")
    @Expose
    private String wantToBeDealer;
    @SerializedName("want_to_be_engineer")
    @Expose
    private String wantToBeEngineer;
    @SerializedName("whatsapp_no")
    @Expose
    private String whatsappNo;
    /**
     * Starts null and stays null when "lapus" is missing or JSON null, while an empty array gives
     * an empty list, so callers must handle both cases.
     */
    @SerializedName("lapus")
    @Expose
    private List<Lapu> lapus = null;

    public String getAddress() {
        return address;
    }

    public String getBitName() {
        return bitName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getEmail() {
        return email;
    }

    public String getEnableLapu() {
        return enableLapu;
    }

    public String getHashId() {
        return hashId;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it also changes this
     * object.
     */
    public List<Lapu> getLapus() {
        return lapus;
    }

    public String getName() {
        return name;
    }

    public String getNcpQtyLimit() {
        return ncpQtyLimit;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public String getOverLimit() {
        return overLimit;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSendDigitalMr() {
        return sendDigitalMr;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getUsername() {
        return username;
    }

    public String getWantToBeDealer() {
        return wantToBeDealer;
    }

    public String getWantToBeEngineer() {
        return wantToBeEngineer;
    }

    public String getWhatsappNo() {
        return whatsappNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBitName(String bitName) {
        this.bitName = bitName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableLapu(String enableLapu) {
        this.enableLapu = enableLapu;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    /**
     * Replaces the list reference and keeps the given list without copying it.
     */
    public void setLapus(List<Lapu> lapus) {
        this.lapus = lapus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNcpQtyLimit(String ncpQtyLimit) {
        this.ncpQtyLimit = ncpQtyLimit;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSendDigitalMr(String sendDigitalMr) {
        this.sendDigitalMr = sendDigitalMr;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWantToBeDealer(String wantToBeDealer) {
        this.wantToBeDealer = wantToBeDealer;
    }

    public void setWantToBeEngineer(String wantToBeEngineer) {
        this.wantToBeEngineer = wantToBeEngineer;
    }

    public void setWhatsappNo(String whatsappNo) {
        this.whatsappNo = whatsappNo;
    }
}
