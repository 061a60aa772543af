/*
 * Gson model of one item line with its name and stock, both strings; stock must be parsed before
 * any numeric use.
 */
package com.brivitra.r_sales.models.allreports.odulist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Box {

    @Expose
    @SerializedName("item_name")
    private String itemName;
    @Expose
    @SerializedName("stock")
    private String stock;

    public String getItemName() {
        return itemName;
    }

    public String getStock() {
        return stock;
    }
}
