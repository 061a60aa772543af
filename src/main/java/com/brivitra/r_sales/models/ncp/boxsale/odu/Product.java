/*
 * Product id and name pair that Gson can fill from a reply or callers can set directly; both are
 * plain strings with no checks.
 */
package com.brivitra.r_sales.models.ncp.boxsale.odu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;

    public String getProductId() {
        return productId;
    }

    /**
     * Setters allow an entry to be built or changed without deserialising.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
