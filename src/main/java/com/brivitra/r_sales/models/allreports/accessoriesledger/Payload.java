/*
 * Carries the list of ledger rows plus the total, displayed total and echo values from the report
 * reply, and AccessoriesLedgerReportResponse exposes it through getPayload.
 */
package com.brivitra.r_sales.models.allreports.accessoriesledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * The explicit null matches the default, so if the JSON lacks aaData or holds null, getAaData
     * returns null and must be checked before iterating.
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
    @Expose
    @SerializedName("sEcho")
    private String sEcho;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    /**
     * The getter capitalizes the field's first letter, giving getITotalDisplayRecords, and the
     * counts are text that needs parsing before numeric use.
     */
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
