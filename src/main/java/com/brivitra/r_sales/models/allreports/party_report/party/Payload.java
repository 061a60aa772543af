package com.brivitra.r_sales.models.allreports.party_report.party;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One party entry in the party list. Its simple name matches party_report.Payload, so code that
 * imports both must qualify one.
 */
public class Payload {

    /**
     * There is no constructor and no default values, so every field is null until set.
     */
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("bit_name")
    private String bitName;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("address")
    private String address;
    /**
     * overLimit, isSystemdefined and enableLapu are strings, not booleans. Test them by string
     * comparison and allow for null.
     */
    @a_2
    @c_2("over_limit")
    private String overLimit;
    @a_2
    @c_2("is_systemdefined")
    private String isSystemdefined;
    @a_2
    @c_2("shop_name")
    private String shopName;
    @a_2
    @c_2("enable_lapu")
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
