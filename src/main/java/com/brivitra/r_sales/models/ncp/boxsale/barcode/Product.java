/*
 * Maps one product object from JSON onto five string fields, each bound to a snake_case key by
 * SerializedName, with plain getters and setters and no other logic.
 */
package com.brivitra.r_sales.models.ncp.boxsale.barcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    /**
     * No field has an initializer, so any key absent from the JSON leaves its field null and its
     * getter returns null.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * The Java field name differs from the JSON key. SerializedName supplies the exact key, so
     * renaming the field does not change the JSON it reads or writes.
     */
    @Expose
    @SerializedName("z_ncpproductsid_pk")
    private String zNcpproductsidPk;
    /**
     * qty is text, not a number, so callers must parse it. A missing key leaves it null rather
     * than empty, unlike the qty default in AvailableItemAccessory.
     */
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("product_name")
    private String productName;

    /**
     * 
     * @return
     *     The hashId
     */
    public String getHashId() {
        return hashId;
    }

    /**
     * 
     * @param hashId
     *     The hash_id
     */
    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    /**
     * 
     * @return
     *     The zNcpproductsidPk
     */
    public String getZNcpproductsidPk() {
        return zNcpproductsidPk;
    }

    /**
     * 
     * @param zNcpproductsidPk
     *     The z_ncpproductsid_pk
     */
    public void setZNcpproductsidPk(String zNcpproductsidPk) {
        this.zNcpproductsidPk = zNcpproductsidPk;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * 
     * @param qty
     *     The qty
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * 
     * @return
     *     The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 
     * @param displayName
     *     The display_name
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @param productName
     *     The product_name
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

}
