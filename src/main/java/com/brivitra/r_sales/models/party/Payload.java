/*
 * Maps one party entry of a reply onto eight String fields, each bound to its snake_case JSON key
 * by @SerializedName.
 */
package com.brivitra.r_sales.models.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("bit_name")
    private String bitName;
    /**
     * This value, like is_systemdefined and over_limit, is kept as text rather than a boolean or
     * number. Callers compare or parse the raw string themselves, and an absent key leaves the
     * field null.
     */
    @Expose
    @SerializedName("enable_lapu")
    private String enableLapu;
    /**
     * The JSON key comes from the annotation, so renaming a Java field here does not change which
     * key it reads. Changing the annotation string does.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("is_systemdefined")
    private String isSystemdefined;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("over_limit")
    private String overLimit;
    /**
     * The entry in the collection package has no shop_name field and carries outstanding and party
     * type fields that this one lacks.
     */
    @Expose
    @SerializedName("shop_name")
    private String shopName;

    public String getAddress() {
        return address;
    }

    public String getBitName() {
        return bitName;
    }

    public String getEnableLapu() {
        return enableLapu;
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

    public String getOverLimit() {
        return overLimit;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBitName(String bitName) {
        this.bitName = bitName;
    }

    public void setEnableLapu(String enableLapu) {
        this.enableLapu = enableLapu;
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

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
