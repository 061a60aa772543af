/*
 * Holds one page of the received-cash list: two record counts, an echo value and the aaData rows,
 * each an AaDatum.
 */
package com.brivitra.r_sales.models.cashreceived.cashreceivedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * Counts arrive as Strings; comparing them as text ranks "9" above "10", so parse them before
     * comparing or paging.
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
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    /**
     * The getter names put a lowercase letter right after "get"; Gson reads fields directly, so
     * these names affect callers and not parsing.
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
