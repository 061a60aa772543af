/*
 * Wraps the list rows plus three counters. Gson fills aaData with AaDatum objects and leaves it
 * null when the key is absent, so callers must check for null before iterating.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("aaData")
    @Expose
    private List<AaDatum> aaData = null;
    @SerializedName("sEcho")
    @Expose
    private String sEcho;
    /**
     * Record counts arrive as Strings, so callers parse them and must allow for null.
     */
    @SerializedName("iTotalRecords")
    @Expose
    private String iTotalRecords;
    @SerializedName("iTotalDisplayRecords")
    @Expose
    private String iTotalDisplayRecords;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    /**
     * Getter names keep the lowercase letter after get. Gson reads the fields directly, so
     * renaming these methods does not change the JSON keys.
     */
    public String getsEcho() {
        return sEcho;
    }

    public String getiTotalRecords() {
        return iTotalRecords;
    }

    public String getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public void setAaData(List<AaDatum> aaData) {
        this.aaData = aaData;
    }

    public void setsEcho(String sEcho) {
        this.sEcho = sEcho;
    }

    public void setiTotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }
}
