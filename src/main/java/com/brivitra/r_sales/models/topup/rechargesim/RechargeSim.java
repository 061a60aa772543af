/*
 * One recharge SIM, read only through getters: its hash_id, its LAPU number from lapu_no, and its
 * name.
 */
package com.brivitra.r_sales.models.topup.rechargesim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeSim {

    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * The LAPU number is kept as text, exactly as the server sends it.
     */
    @Expose
    @SerializedName("lapu_no")
    private String lapuNo;
    @Expose
    @SerializedName("name")
    private String name;

    public String getHashId() {
        return hashId;
    }

    public String getLapuNo() {
        return lapuNo;
    }

    public String getName() {
        return name;
    }
}
