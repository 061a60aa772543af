/*
 * Gson-mapped set of four prices, each stored under a fixed opaque JSON key and read through a
 * getter named after that key, plus one unannotated price field.
 */
package com.brivitra.r_sales.models.accessoriessale.accerquest;

import com.brivitra.r_sales.utility.StaticUtility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prices {

    /**
     * Gson matches the key literally, so editing the string breaks the mapping, and the field name
     * has a leading underscore because a Java identifier cannot start with a digit.
     */
    @Expose
    @SerializedName("0d3f2037dd03ec0077fe177854eac518")
    private String _0d3f2037dd03ec0077fe177854eac518;
    @Expose
    @SerializedName("5116d2af259a45b98de07bfac38e4d37")
    private String _5116d2af259a45b98de07bfac38e4d37;
    @Expose
    @SerializedName("58c448f05f655b226404687a8000f50a")
    private String _58c448f05f655b226404687a8000f50a;
    /**
     * This key starts with a letter, so its field needs no underscore.
     */
    @Expose
    @SerializedName("bba4d344bf46a74a607ec4eb71c722f6")
    private String bba4d344bf46a74a607ec4eb71c722f6;
    private String price = StaticUtility.getPartyType;
    public String get0d3f2037dd03ec0077fe177854eac518() {
        return _0d3f2037dd03ec0077fe177854eac518;
    }

    public String get5116d2af259a45b98de07bfac38e4d37() {
        return _5116d2af259a45b98de07bfac38e4d37;
    }

    public String get58c448f05f655b226404687a8000f50a() {
        return _58c448f05f655b226404687a8000f50a;
    }

    public String getBba4d344bf46a74a607ec4eb71c722f6() {
        return bba4d344bf46a74a607ec4eb71c722f6;
    }

    public String getPrice() {
        return price;
    }

    public void set0d3f2037dd03ec0077fe177854eac518(String _0d3f2037dd03ec0077fe177854eac518) {
        this._0d3f2037dd03ec0077fe177854eac518 = _0d3f2037dd03ec0077fe177854eac518;
    }

    public void set5116d2af259a45b98de07bfac38e4d37(String _5116d2af259a45b98de07bfac38e4d37) {
        this._5116d2af259a45b98de07bfac38e4d37 = _5116d2af259a45b98de07bfac38e4d37;
    }

    public void set58c448f05f655b226404687a8000f50a(String _58c448f05f655b226404687a8000f50a) {
        this._58c448f05f655b226404687a8000f50a = _58c448f05f655b226404687a8000f50a;
    }

    public void setBba4d344bf46a74a607ec4eb71c722f6(String bba4d344bf46a74a607ec4eb71c722f6) {
        this.bba4d344bf46a74a607ec4eb71c722f6 = bba4d344bf46a74a607ec4eb71c722f6;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
