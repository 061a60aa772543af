/*
 * Carries the rows of an available-stock reply plus the counts sent alongside them, all filled by
 * Gson from the keys in the annotations.
 */
package com.brivitra.r_sales.models.stoke.availablestoke;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * Starts null and stays null if "aaData" is missing, so callers must check it before
     * iterating; the getter returns this same list, not a copy.
     */
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;
    /**
     * Count kept as text; a caller comparing it with the list size must parse it first.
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
