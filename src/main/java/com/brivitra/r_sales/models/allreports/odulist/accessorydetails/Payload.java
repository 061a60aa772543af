/*
 * Holds the body of the accessory detail response. The paging fields (aaData, iTotalRecords,
 * iTotalDisplayRecords, sEcho) follow the same layout as the list payload, and two extra single
 * objects, "party" and "product", identify whose accessory history the rows describe.
 */
package com.brivitra.r_sales.models.allreports.odulist.accessorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * Holds this package's AaDatum rows, not the odulist ones. It stays null when the key is
     * absent, so check it before iterating.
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
    /**
     * Party and Product are single nested JSON objects, not lists, and each one is null when its
     * key is missing.
     */
    @Expose
    @SerializedName("party")
    private Party party;
    @Expose
    @SerializedName("product")
    private Product product;
    @Expose
    @SerializedName("sEcho")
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

    /**
     * The counts are strings, so parse them before comparing, for example Integer.parseInt("10")
     * gives 10.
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
