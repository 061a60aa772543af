/*
 * One box summary row read by Gson: product_name and stock_qty, both kept as strings, so the
 * quantity is not parsed here.
 */
package com.brivitra.r_sales.models.allreports.boxsummery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("stock_qty")
    private String stockQty;

    public String getProductName() {
        return productName;
    }

    public String getStockQty() {
        return stockQty;
    }
}
