/*
 * Keeps products as an untyped Object, so callers must check whether Gson produced a map, list or
 * other value.
 */
package com.brivitra.r_sales.models.ncp.returnfromdealer.odulist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {


    @SerializedName("products")
    @Expose
    private Object products = null;

    public Object getProducts() {
        return products;
    }

    public void setProducts(Object products) {
        this.products = products;
    }


}
