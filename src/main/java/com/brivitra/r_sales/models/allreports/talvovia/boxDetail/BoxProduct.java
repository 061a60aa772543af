/*
 * Gson model of one product entry: a name plus allot_qty and dispatch_qty values, each held as a
 * string.
 */
package com.brivitra.r_sales.models.allreports.talvovia.boxDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoxProduct {
    /**
     * The quantities are text, so comparing allot_qty with dispatch_qty or summing them needs
     * parsing. A null or decimal value makes Integer.parseInt throw.
     */
    @Expose
    @SerializedName("allot_qty")
    private String allotQty;
    @Expose
    @SerializedName("dispatch_qty")
    private String dispatchQty;
    @Expose
    @SerializedName("name")
    private String name;

    public String getAllotQty() {
        return allotQty;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public String getName() {
        return name;
    }

    public void setAllotQty(String allotQty) {
        this.allotQty = allotQty;
    }

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    public void setName(String name) {
        this.name = name;
    }
}
