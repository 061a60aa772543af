/*
 * Holds one entry of the "lapus" array in a party detail response, which Gson fills from the JSON
 * keys named in each SerializedName. All four values stay as strings, and each is null when its
 * key is absent.
 */
package com.brivitra.r_sales.models.allreports.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lapu {

    /**
     * Only the SerializedName strings must match the JSON, so renaming a Java field is harmless
     * but editing a key string leaves that field null.
     */
    @SerializedName("fos_lapu_no")
    @Expose
    private String fosLapuNo;
    @SerializedName("fos_name")
    @Expose
    private String fosName;
    @SerializedName("lapu_name")
    @Expose
    private String lapuName;
    @SerializedName("lapu_no")
    @Expose
    private String lapuNo;

    public String getFosLapuNo() {
        return fosLapuNo;
    }

    public String getFosName() {
        return fosName;
    }

    public String getLapuName() {
        return lapuName;
    }

    public String getLapuNo() {
        return lapuNo;
    }

    public void setFosLapuNo(String fosLapuNo) {
        this.fosLapuNo = fosLapuNo;
    }

    public void setFosName(String fosName) {
        this.fosName = fosName;
    }

    public void setLapuName(String lapuName) {
        this.lapuName = lapuName;
    }

    public void setLapuNo(String lapuNo) {
        this.lapuNo = lapuNo;
    }
}
