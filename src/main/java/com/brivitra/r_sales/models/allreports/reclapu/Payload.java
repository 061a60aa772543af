package com.brivitra.r_sales.models.allreports.reclapu;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Outer page of the report: the row list plus record counts. The counts are Strings, so "25" must
 * be parsed before it can be used as a number.
 */
public class Payload {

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
     * This starts as null, not an empty list, and getAaData() returns null until it is set.
     */
    @a_2
    @c_2("aaData")
    private List<AaDatum> aaData = null;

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
