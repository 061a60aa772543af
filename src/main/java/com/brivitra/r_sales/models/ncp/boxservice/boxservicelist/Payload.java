/*
 * Holds one page of the service list. The record counts and the echo value arrive as Strings, and
 * aaData carries the rows as AaDatum objects.
 */
package com.brivitra.r_sales.models.ncp.boxservice.boxservicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * The counts are Strings and must be parsed before arithmetic. For example, "25" records at 10
     * per page gives 3 pages only after Integer.parseInt and rounding up.
     */
    @SerializedName("iTotalRecords")
    @Expose
    private String iTotalRecords;
    @SerializedName("sEcho")
    @Expose
    private String sEcho;
    @SerializedName("iTotalDisplayRecords")
    @Expose
    private String iTotalDisplayRecords;
    /**
     * Null, not an empty list, when aaData is absent, so check for null before iterating.
     */
    @SerializedName("aaData")
    @Expose
    private java.util.List<AaDatum> aaData = null;

    public String getiTotalRecords() {
        return iTotalRecords;
    }

    public String getsEcho() {
        return sEcho;
    }

    public String getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public java.util.List<AaDatum> getAaData() {
        return aaData;
    }

    public void setiTotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setsEcho(String sEcho) {
        this.sEcho = sEcho;
    }

    public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public void setAaData(java.util.List<AaDatum> aaData) {
        this.aaData = aaData;
    }

}
