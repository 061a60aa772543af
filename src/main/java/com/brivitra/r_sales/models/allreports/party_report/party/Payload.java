/*
 * Describes one party entry from the party-list response, with each field bound by @SerializedName
 * to a snake_case key and every value kept as a String. Flag-like values such as over_limit,
 * is_systemdefined and enable_lapu are not turned into booleans, so callers compare the raw text
 * themselves. A key missing from the JSON leaves its field null. This class shares its simple name
 * with the report Payload in the parent package, so code that uses both needs a fully qualified
 * name for one of them.
 */
package com.brivitra.r_sales.models.allreports.party_report.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * hash_id is kept as opaque text and is not parsed here.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("bit_name")
    private String bitName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * over_limit is stored exactly as received; reading it as a flag or a number is up to the
     * caller.
     */
    @Expose
    @SerializedName("over_limit")
    private String overLimit;
    /**
     * Gson matches the JSON key from the annotation, so the isSystemdefined field and
     * getIsSystemdefined keep their odd casing without affecting the mapping.
     */
    @Expose
    @SerializedName("is_systemdefined")
    private String isSystemdefined;
    @Expose
    @SerializedName("shop_name")
    private String shopName;
    /**
     * enable_lapu is kept as raw text, like the other flag-style fields.
     */
    @Expose
    @SerializedName("enable_lapu")
    private String enableLapu;

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getBitName() {
        return bitName;
    }

    public void setBitName(String bitName) {
        this.bitName = bitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOverLimit() {
        return overLimit;
    }

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public String getIsSystemdefined() {
        return isSystemdefined;
    }

    public void setIsSystemdefined(String isSystemdefined) {
        this.isSystemdefined = isSystemdefined;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getEnableLapu() {
        return enableLapu;
    }

    public void setEnableLapu(String enableLapu) {
        this.enableLapu = enableLapu;
    }

}
