/*
 * Gson wrapper mapping the "products" array to a list of this package's Product; null when the key
 * is missing.
 */
package com.brivitra.r_sales.models.allreports.productfilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("products")
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
