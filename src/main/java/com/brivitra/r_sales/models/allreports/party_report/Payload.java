/*
 * Carries the paged body of the party report: the list of AaDatum rows plus total counts and an
 * echo value, all counts kept as strings. aaData starts as null and stays null when the key is
 * missing, so callers have to check it before iterating.
 */
package com.brivitra.r_sales.models.allreports.party_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;
    @Expose
    @SerializedName("iTotalRecords")
    private String iTotalRecords;
    @Expose
    @SerializedName("iTotalDisplayRecords")
    private String iTotalDisplayRecords;
    @Expose
    @SerializedName("sEcho")
    private String sEcho;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    public void setAaData(List<AaDatum> aaData) {
        this.aaData = aaData;
    }

    /**
     * Gson maps fields directly, not through accessors, so the unusual getter names such as
     * getITotalRecords can change without affecting deserialization.
     */
    public String getITotalRecords() {
        return iTotalRecords;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public String getSEcho() {
        return sEcho;
    }

    public void setSEcho(String sEcho) {
        this.sEcho = sEcho;
    }

}
