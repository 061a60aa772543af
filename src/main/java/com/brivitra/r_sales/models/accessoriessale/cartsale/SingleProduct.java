/*
 * Describes one cart line item as Gson fields keyed discount, discount_type, price, product_id,
 * quantity, serial_no_ids, serial_nos, stock_id and tax, read and written only through plain
 * getters and setters. Numeric types are mixed: discountType, quantity and tax are Integers while
 * discount and price are Strings, so code moving values between them has to convert.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleProduct {
    @Expose
    @SerializedName("discount")
    private String discount;

    /**
     * Integer code whose values this class never interprets; null when the key is absent.
     */
    @Expose
    @SerializedName("discount_type")
    private Integer discountType;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("product_id")
    private String productId;

    /**
     * Boxed, so unboxing a missing quantity into an int throws NullPointerException; Gson rejects
     * a JSON value such as 1.5 here.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    @Expose
    @SerializedName("serial_no_ids")
    private String serialNoIds;

    @Expose
    @SerializedName("serial_nos")
    private String serialNos;


    @Expose
    @SerializedName("stock_id")
    private String stockId;


    /**
     * Integer here, whereas CartObject keeps its tax as a String.
     */
    @Expose
    @SerializedName("tax")
    private Integer tax;

    public String getDiscount() {
        return discount;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getSerialNoIds() {
        return serialNoIds;
    }

    public String getSerialNos() {
        return serialNos;
    }

    public String getStockId() {
        return stockId;
    }

    public Integer getTax() {
        return tax;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSerialNoIds(String serialNoIds) {
        this.serialNoIds = serialNoIds;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }
}
