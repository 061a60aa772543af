/*
 * Wraps a page of report rows: the aaData list of AaDatum entries, plus record counts and an echo
 * value, all decoded by Gson.
 */
package com.brivitra.r_sales.models.allreports.selfsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {
    /**
     * Record counts are Strings, so the JSON number 25 is kept as "25" and must be parsed before
     * arithmetic.
     */
    @SerializedName("iTotalDisplayRecords")
    @Expose
    private String iTotalDisplayRecords;
    @SerializedName("iTotalRecords")
    @Expose
    private String iTotalRecords;
    @SerializedName("sEcho")
    @Expose
    private String sEcho;
    /**
     * Gson builds an ArrayList here when the key holds an array. If aaData is missing or null the
     * field stays null, so callers should check before iterating.
     */
    @SerializedName("aaData")
    @Expose
    private List<AaDatum> aaData = null;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public String getSEcho() {
        return sEcho;
    }

    public void setAaData(List<AaDatum> aaData) {
        this.aaData = aaData;
    }

    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setSEcho(String sEcho) {
        this.sEcho = sEcho;
    }
}
