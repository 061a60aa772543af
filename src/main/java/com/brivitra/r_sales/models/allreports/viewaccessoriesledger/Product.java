package com.brivitra.r_sales.models.allreports.viewaccessoriesledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("discount")
    private String discount;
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
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("tax_amount")
    private String taxAmount;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getDiscount() {
        return discount;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
