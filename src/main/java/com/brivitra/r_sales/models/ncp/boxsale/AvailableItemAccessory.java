package com.brivitra.r_sales.models.ncp.boxsale;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * dispatchQty is the only field without the a_2 and c_2 annotations.
 */
public class AvailableItemAccessory {

    @a_2
    @c_2("display_name")
    private String displayName;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("qty")
    private String qty = "";
    @a_2
    @c_2("product_name")
    private String productName;

    /**
     * dispatchQty starts at "0" while qty starts at "". An unset dispatch quantity reads as zero,
     * an unset qty as an empty string. The other fields start null.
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
