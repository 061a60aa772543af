/*
 * Maps one party entry of the collection reply onto ten String fields bound to JSON keys by
 * @SerializedName. Compared with the party package entry, it adds outstanding, party_type and
 * party_type_name and has no shop_name.
 */
package com.brivitra.r_sales.models.paymentcollection.collection_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("address")
    private String address;
    /**
     * This field and enable_lapu keep underscores in their Java names, so their accessors are
     * getBit_name and getEnable_lapu rather than camel case. The JSON keys come from the
     * annotations either way.
     */
    @Expose
    @SerializedName("bit_name")
    private String bit_name;
    @Expose
    @SerializedName("enable_lapu")
    private String enable_lapu;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("is_systemdefined")
    private String isSystemdefined;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The outstanding balance arrives as text, so any arithmetic on it needs a parse by the
     * caller. The caller must also handle null when the key is missing.
     */
    @Expose
    @SerializedName("outstanding")
    private String outstanding;
    @Expose
    @SerializedName("over_limit")
    private String overLimit;
    /**
     * Both the party type and its name are stored as separate strings, and nothing here checks
     * that the two match.
     */
    @Expose
    @SerializedName("party_type")
    private String partyType;
    @Expose
    @SerializedName("party_type_name")
    private String partyTypeName;

    public String getAddress() {
        return address;
    }

    public String getBit_name() {
        return bit_name;
    }

    public String getEnable_lapu() {
        return enable_lapu;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIsSystemdefined() {
        return isSystemdefined;
    }

    public String getName() {
        return name;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getOverLimit() {
        return overLimit;
    }

    public String getPartyType() {
        return partyType;
    }

    public String getPartyTypeName() {
        return partyTypeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBit_name(String bit_name) {
        this.bit_name = bit_name;
    }

    public void setEnable_lapu(String enable_lapu) {
        this.enable_lapu = enable_lapu;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIsSystemdefined(String isSystemdefined) {
        this.isSystemdefined = isSystemdefined;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public void setPartyType(String partyType) {
        this.partyType = partyType;
    }

    public void setPartyTypeName(String partyTypeName) {
        this.partyTypeName = partyTypeName;
    }
}
