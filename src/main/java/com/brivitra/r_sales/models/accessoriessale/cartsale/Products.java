package com.brivitra.r_sales.models.accessoriessale.cartsale;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import org.json.JSONObject;

/**
 * Wraps a single org.json JSONObject. The getter hands back the same instance, so edits made
 * through it change this object too.
 */
public class Products {
    @a_2
    @c_2("products")

    private JSONObject product;

    public JSONObject getProduct() {
        return product;
    }

    public void setProduct(JSONObject product) {
        this.product = product;
    }
}
