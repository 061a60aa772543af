/*
 * Gson model of one box: category id, hash id and name as strings, plus two nested lists, one of
 * Product and one of SerialNo entries from this package.
 */
package com.brivitra.r_sales.models.ncp.boxsale.barcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Box {

    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Each list is null, not empty, when its key is missing, so iterate only after a null check.
     */
    @Expose
    @SerializedName("products")
    private List<Product> products;
    @Expose
    @SerializedName("serial_nos")
    private List<SerialNo> serialNos;

    public String getCategoryId() {
        return categoryId;
    }

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<SerialNo> getSerialNos() {
        return serialNos;
    }
}
