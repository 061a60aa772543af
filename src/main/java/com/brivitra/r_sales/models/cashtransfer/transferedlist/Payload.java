/*
 * Holds the list reply's rows in aaData together with the two record counts and sEcho, all filled
 * by Gson from the keys named in SerializedName.
 */
package com.brivitra.r_sales.models.cashtransfer.transferedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {
/**
 * Stays null rather than empty when aaData is absent, so callers must check it before looping.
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
     * The counts are text, so paging arithmetic must parse them; Gson binds to fields, so the
     * lowercase letter after get in these getter names has no effect on parsing.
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
