package com.brivitra.r_sales.models.stoke.stokereceived;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Wraps one page of received-stock rows. The record counts are Strings and aaData starts null, so
 * callers parse the counts and null-check the list before use.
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
