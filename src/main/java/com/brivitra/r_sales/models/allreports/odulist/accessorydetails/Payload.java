package com.brivitra.r_sales.models.allreports.odulist.accessorydetails;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Unlike the odulist Payload, this one adds party and product and has no cuheder list.
 */
public class Payload {

    /**
     * aaData defaults to null, not an empty list. Check it before iterating.
     */
    @a_2
    @c_2("aaData")
    private List<AaDatum> aaData = null;
    /**
     * Counts are strings. Parse them and guard against null before doing arithmetic.
     */
    @a_2
    @c_2("iTotalDisplayRecords")
    private String iTotalDisplayRecords;
    @a_2
    @c_2("iTotalRecords")
    private String iTotalRecords;
    /**
     * Party and Product are not imported, so they must resolve from this same package.
     */
    @a_2
    @c_2("party")
    private Party party;
    @a_2
    @c_2("product")
    private Product product;
    @a_2
    @c_2("sEcho")
    private String sEcho;

    public List<AaDatum> getAaData() {
        return aaData;
    }

    public Party getParty() {
        return party;
    }

    public Product getProduct() {
        return product;
    }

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

    public void setParty(Party party) {
        this.party = party;
    }

    public void setProduct(Product product) {
        this.product = product;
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
