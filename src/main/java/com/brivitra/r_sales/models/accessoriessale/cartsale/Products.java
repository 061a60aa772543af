/*
 * Wraps one org.json JSONObject under the Gson key "products"; the getter and setter store and
 * return the same reference.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class Products {
    @Expose
    @SerializedName("products")

    private JSONObject product;

    public JSONObject getProduct() {
        return product;
    }

    public void setProduct(JSONObject product) {
        this.product = product;
    }
}
