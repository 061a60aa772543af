/*
 * Gson data model holding three strings under the JSON keys hash_id, lapu_name and lapu_no. Each
 * getter returns whatever Gson or the matching setter last stored, or null when the key was absent
 * from the JSON.
 */
package com.brivitra.r_sales.models.topup.partylapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lapu {

    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("lapu_name")
    private String lapuName;
    @Expose
    @SerializedName("lapu_no")
    private String lapuNo;

    public String getHashId() {
        return hashId;
    }

    public String getLapuName() {
        return lapuName;
    }

    public String getLapuNo() {
        return lapuNo;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setLapuName(String lapuName) {
        this.lapuName = lapuName;
    }

    public void setLapuNo(String lapuNo) {
        this.lapuNo = lapuNo;
    }

}
