/*
 * Holds the payload of the list response: three values kept as strings plus the aaData list of
 * AaDatum rows, each bound to its JSON key by SerializedName.
 */
package com.brivitra.r_sales.models.ncp.boxsale.boxsalereport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("sEcho")
    private String sEcho;
    /**
     * The record counts are strings, not numbers. A caller needing arithmetic must parse them and
     * must handle null when the key is absent.
     */
    @Expose
    @SerializedName("iTotalRecords")
    private String iTotalRecords;
    @Expose
    @SerializedName("iTotalDisplayRecords")
    private String iTotalDisplayRecords;
    /**
     * The default is explicitly null, so a response without aaData gives a null list rather than
     * an empty one, and callers iterating getAaData must check for null first. Gson builds each
     * element as an AaDatum from the list's generic type.
     */
    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData = null;

    /**
     * 
     * @return
     *     The sEcho
     */
    public String getSEcho() {
        return sEcho;
    }

    /**
     * 
     * @param sEcho
     *     The sEcho
     */
    public void setSEcho(String sEcho) {
        this.sEcho = sEcho;
    }

    /**
     * 
     * @return
     *     The iTotalRecords
     */
    public String getITotalRecords() {
        return iTotalRecords;
    }

    /**
     * 
     * @param iTotalRecords
     *     The iTotalRecords
     */
    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    /**
     * 
     * @return
     *     The iTotalDisplayRecords
     */
    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    /**
     * 
     * @param iTotalDisplayRecords
     *     The iTotalDisplayRecords
     */
    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    /**
     * 
     * @return
     *     The aaData
     */
    public List<AaDatum> getAaData() {
        return aaData;
    }

    /**
     * 
     * @param aaData
     *     The aaData
     */
    public void setAaData(List<AaDatum> aaData) {
        this.aaData = aaData;
    }

}
