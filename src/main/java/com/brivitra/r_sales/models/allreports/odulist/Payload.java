/*
 * Holds the body of the outdoor-unit list response. The keys aaData, iTotalRecords,
 * iTotalDisplayRecords and sEcho follow the DataTables server-side response layout, and "cuheder"
 * is an extra list of strings.
 */
package com.brivitra.r_sales.models.allreports.odulist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * Explicitly null, and it stays null when the key is absent from the JSON, so callers must
     * check it before iterating; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;
    @Expose
    @SerializedName("cuheder")
    private List<String> cuheder = null;
    /**
     * The record counts arrive as strings, so comparing or paging needs parsing, for example
     * Integer.parseInt("25") gives 25.
     */
    @Expose
    @SerializedName("iTotalDisplayRecords")
    private String iTotalDisplayRecords;
    @Expose
    @SerializedName("iTotalRecords")
    private String iTotalRecords;
    @Expose
    @SerializedName("sEcho")
    private String sEcho;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    public List<String> getCuheder() {
        return cuheder;
    }

    /**
     * The getter keeps the lower-case "i" after "get", matching the field name rather than bean
     * capitalisation.
     */
    public String getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getiTotalRecords() {
        return iTotalRecords;
    }

    public String getsEcho() {
        return sEcho;
    }

    public void setAaData(List<AaDatum> aaData) {
        this.aaData = aaData;
    }

    public void setCuheder(List<String> cuheder) {
        this.cuheder = cuheder;
    }

    public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public void setiTotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setsEcho(String sEcho) {
        this.sEcho = sEcho;
    }
}
