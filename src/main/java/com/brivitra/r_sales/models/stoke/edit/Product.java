/*
 * Gson target for one stock product line read for editing, with getters only: ids, names, price,
 * quantity, stock type, sub-category, tax rate and total, all held as strings.
 */
package com.brivitra.r_sales.models.stoke.edit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * Price, quantity, tax_rate and total are String fields, and Gson reads a JSON number into a
     * String field as well as JSON text, so both forms parse.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    /**
     * stock_type is kept as sent, and nothing here limits it to a fixed set of values.
     */
    @Expose
    @SerializedName("stock_type")
    private String stockType;
    @Expose
    @SerializedName("sub_category_id")
    private String subCategoryId;
    @Expose
    @SerializedName("sub_category_name")
    private String subCategoryName;
    @Expose
    @SerializedName("tax_rate")
    private String taxRate;
    @Expose
    @SerializedName("total")
    private String total;

    public String getHashId() {
        return hashId;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStockType() {
        return stockType;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTotal() {
        return total;
    }
}
