/*
 * One product row inside a product list box, holding display name, product name, hash id, quantity
 * and z_ncpproductsid_pk as strings decoded by Gson.
 */
package com.brivitra.r_sales.models.ncp.returnfromdealer.productlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Gson fills qty from either a JSON string or number, so a reply of 5 and one of "5" both give
     * "5". Parse it before arithmetic and expect null when the key is missing.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * The same z_ncpproductsid_pk key also appears on Box and SerialNo in this package, and each
     * maps it to a field of the same name.
     */
    @SerializedName("z_ncpproductsid_pk")
    @Expose
    private String zNcpproductsidPk;

    public String getDisplayName() {
        return displayName;
    }

    public String getHashId() {
        return hashId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQty() {
        return qty;
    }

    public String getzNcpproductsidPk() {
        return zNcpproductsidPk;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setzNcpproductsidPk(String zNcpproductsidPk) {
        this.zNcpproductsidPk = zNcpproductsidPk;
    }

}
