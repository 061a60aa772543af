/*
 * Maps a JSON object keyed by the string "0" onto a single RechargeProductDetail. Gson ignores any
 * other keys in that object, such as "1".
 */
package com.brivitra.r_sales.models.topup.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Products {

    @Expose
    @SerializedName("0")
    private RechargeProductDetail product;

    public RechargeProductDetail getProduct() {
        return product;
    }

    public void setProduct(RechargeProductDetail product) {
        this.product = product;
    }
}
