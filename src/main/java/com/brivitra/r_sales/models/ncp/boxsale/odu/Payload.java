/*
 * Wraps the reply's products value; because it is typed Object, Gson yields generic maps, lists,
 * strings or Doubles matching the JSON.
 */
package com.brivitra.r_sales.models.ncp.boxsale.odu;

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
