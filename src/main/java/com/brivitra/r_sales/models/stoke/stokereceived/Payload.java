/*
 * Holds the stock-received rows as a list of AaDatum, together with three String values read from
 * the iTotalRecords, iTotalDisplayRecords and sEcho keys.
 */
package com.brivitra.r_sales.models.stoke.stokereceived;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * Null when aaData is missing from the reply, so check it before iterating.
     */
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;
    /**
     * The counts come as Strings, so Integer.parseInt("25") gives 25 for numeric use, while a null
     * or non-numeric value throws NumberFormatException.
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
