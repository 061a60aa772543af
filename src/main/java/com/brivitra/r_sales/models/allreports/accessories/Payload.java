/*
 * Holds one report page: the AaDatum rows plus the record counts and the sEcho value, all kept as
 * text.
 */
package com.brivitra.r_sales.models.allreports.accessories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * Gson builds this list as an ArrayList, and it stays null when aaData is absent, so check for
     * null before iterating. The getter hands back the same list, so changes made through it alter
     * this payload.
     */
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;
    /**
     * The counts are Strings: a value such as "25" must go through Integer.parseInt before it can
     * be compared with aaData.size().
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
