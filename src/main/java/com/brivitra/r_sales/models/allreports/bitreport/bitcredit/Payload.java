/*
 * Holds the bit credit rows in aaData together with the total, displayed total and echo values
 * sent beside them, and BitCreditResponce reaches it through getPayload.
 */
package com.brivitra.r_sales.models.allreports.bitreport.bitcredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {


    /**
     * Null when the key is absent or null in the JSON, so callers must check before looping, while
     * an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;
    @Expose
    @SerializedName("iTotalDisplayRecords")
    private String iTotalDisplayRecords;
    @Expose
    @SerializedName("iTotalRecords")
    private String iTotalRecords;
    /**
     * Kept as text and returned unchanged, and the model never compares it with anything.
     */
    @Expose
    @SerializedName("sEcho")
    private String sEcho;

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
