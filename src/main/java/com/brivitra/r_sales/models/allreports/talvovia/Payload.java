/*
 * Payload of CurrentBoxStockResponce: a list of AaDatum rows plus total, filtered-total and echo
 * values, all read straight from their JSON keys. Getter names such as getITotalRecords have no
 * effect on mapping, which follows @SerializedName only.
 */
package com.brivitra.r_sales.models.allreports.talvovia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;
    /**
     * The counts arrive as strings, so arithmetic or paging needs Integer.parseInt, which throws
     * on null or non-numeric text.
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
