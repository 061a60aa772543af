/*
 * Holds the block Gson reads from the "payload" key of RechageLapuResponce: three top-level
 * strings and the aaData list whose elements Gson turns into AaDatum rows.
 */
package com.brivitra.r_sales.models.allreports.reclapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("iTotalDisplayRecords")
    private String iTotalDisplayRecords;
    @Expose
    @SerializedName("iTotalRecords")
    private String iTotalRecords;
    @Expose
    @SerializedName("sEcho")
    private String sEcho;
    /**
     * Starts as null and stays null when the JSON has no aaData key, so callers need a null check
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("aaData")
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
