/*
 * Carries one accessory row read from JSON. Four fields are bound to snake_case keys through Gson
 * annotations, while dispatchQty is local state that is changed only through setDispatchQty.
 */
package com.brivitra.r_sales.models.ncp.boxsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * dispatchQty is the only field without the Expose and SerializedName annotations.
 */
public class AvailableItemAccessory {

    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * qty defaults to an empty string, so JSON without a qty key leaves it as "". In that case
     * displayName, hashId and productName stay null.
     */
    @Expose
    @SerializedName("qty")
    private String qty = "";
    @Expose
    @SerializedName("product_name")
    private String productName;

    /**
     * Starts at "0" rather than "", so parsing it as a number works before any setter runs.
     */
    private String dispatchQty = "0";

    public String getDispatchQty() {
        return dispatchQty;
    }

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

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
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
}
