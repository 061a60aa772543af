/*
 * Inner payload of a party list response: Gson reads the two counts and the echo value as strings
 * and the "aaData" array as AaDatum rows. The counts must be parsed before any arithmetic, and
 * aaData stays null when its key is absent.
 */
package com.brivitra.r_sales.models.allreports.party.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * The field names keep the JSON's lowercase prefix, so the getters are named getITotalRecords,
     * getITotalDisplayRecords and getSEcho.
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
