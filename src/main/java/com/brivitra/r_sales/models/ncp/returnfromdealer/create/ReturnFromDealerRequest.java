/*
 * Request body for creating a return from a dealer, written out by Gson. Its string fields map to
 * the date, from_party, recv_type, vc_no, box, _csrf and date_display_cont keys. The products and
 * box_products values are embedded as JsonObject trees that the caller builds beforehand.
 */
package com.brivitra.r_sales.models.ncp.returnfromdealer.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class ReturnFromDealerRequest {


    /**
     * Under Gson's default settings a field left null is omitted from the output rather than
     * written as null, so unset fields simply vanish from the body.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("from_party")
    @Expose
    private String fromParty;
    @SerializedName("recv_type")
    @Expose
    private String recvType;
    @SerializedName("vc_no")
    @Expose
    private String vcNo;
    @SerializedName("box")
    @Expose
    private String box;
    /**
     * Gson writes a JsonObject as a nested object exactly as built. Nothing here checks its keys
     * or values, so the caller alone decides their structure.
     */
    @SerializedName("products")
    @Expose
    private JsonObject products;
    @SerializedName("box_products")
    @Expose
    private JsonObject boxProducts;
    /**
     * The key has a leading underscore, which the annotation must keep exactly since the field
     * name has none.
     */
    @SerializedName("_csrf")
    @Expose
    private String csrf;
    @SerializedName("date_display_cont")
    @Expose
    private String dateDisplayCont;

    public String getBox() {
        return box;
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

    public String getFromParty() {
        return fromParty;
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

    public void setFromParty(String fromParty) {
        this.fromParty = fromParty;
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
