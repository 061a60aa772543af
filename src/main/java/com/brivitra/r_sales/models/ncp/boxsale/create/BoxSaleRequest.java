/*
 * Carries the body of a box sale submission. Callers fill the fields through the setters, and Gson
 * writes each one under its @SerializedName key. The Java names can change freely, but the
 * annotation strings must match what the server reads.
 */
package com.brivitra.r_sales.models.ncp.boxsale.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public class BoxSaleRequest {

    @SerializedName("box")
    @Expose
    private String box;
    @SerializedName("box_category")
    @Expose
    private String boxCategory;
    /**
     * Held as a Gson JsonObject so the caller can build a nested structure of any shape; Gson
     * writes it as a nested JSON object, not as a string.
     */
    @SerializedName("box_products")
    @Expose
    private JsonObject boxProducts;
    /**
     * Sent under the key _csrf. The caller must set it from a token it already holds, since
     * nothing here obtains one.
     */
    @SerializedName("_csrf")
    @Expose
    private String csrf;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("date_display_cont")
    @Expose
    private String dateDisplayCont;
    @SerializedName("party")
    @Expose
    private String party;
    /**
     * Like boxProducts, a free-form JsonObject. With Gson's default settings a null value is left
     * out of the output rather than written as null.
     */
    @SerializedName("products")
    @Expose
    private JsonObject products;
    @SerializedName("recv_type")
    @Expose
    private String recvType;
    @SerializedName("vc_no")
    @Expose
    private String vcNo;

    public String getBox() {
        return box;
    }

    public String getBoxCategory() {
        return boxCategory;
    }

    public JsonObject getBoxProducts() {
        return boxProducts;
    }

    public String getCsrf() {
        return csrf;
    }

    public String getDate() {
        return date;
    }

    public String getDateDisplayCont() {
        return dateDisplayCont;
    }

    public String getParty() {
        return party;
    }

    public JsonObject getProducts() {
        return products;
    }

    public String getRecvType() {
        return recvType;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public void setBoxCategory(String boxCategory) {
        this.boxCategory = boxCategory;
    }

    public void setBoxProducts(JsonObject boxProducts) {
        this.boxProducts = boxProducts;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDisplayCont(String dateDisplayCont) {
        this.dateDisplayCont = dateDisplayCont;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setProducts(JsonObject products) {
        this.products = products;
    }

    public void setRecvType(String recvType) {
        this.recvType = recvType;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

}
