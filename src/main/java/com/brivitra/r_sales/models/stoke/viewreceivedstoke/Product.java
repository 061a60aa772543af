package com.brivitra.r_sales.models.stoke.viewreceivedstoke;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("sub_category_name")
    private String subCategoryName;
    @Expose
    @SerializedName("tax_rate")
    private String taxRate;
    @Expose
    @SerializedName("total")
    private String total;

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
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
