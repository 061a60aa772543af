package com.brivitra.r_sales.models.stoke.availablestoke;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * A page of stock rows plus record counts. The counts are held as text, so parse them before
 * comparing or doing arithmetic.
 */
public class Payload {

    @a_2
    @c_2("aaData")
    private List<AaDatum> aaData = null;
    @a_2
    @c_2("iTotalDisplayRecords")
    private String iTotalDisplayRecords;
    @a_2
    @c_2("iTotalRecords")
    private String iTotalRecords;
    @a_2
    @c_2("sEcho")
    private String sEcho;

    /**
     * Returns the stored list itself, or null if none was set. Changes made through it change this
     * object.
     */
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
