/*
 * Gson binding for one element of the payload's boxes list, carrying a box id, name, product
 * category, stock and used value as strings.
 */
package com.brivitra.r_sales.models.ncp.partyodudetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Box {

    /**
     * The JSON key comes only from the annotation value, so renaming the Java field keeps the
     * mapping but editing that value breaks it.
     */
    @SerializedName("box_id")
    @Expose
    private String boxId;
    @SerializedName("box_name")
    @Expose
    private String boxName;
    @SerializedName("products_cat")
    @Expose
    private String productsCat;
    /**
     * Both stock and used arrive as text, so comparing them needs parsing first. A missing key
     * leaves the field null because no field here has an initializer.
     */
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("used")
    @Expose
    private String used;

    public String getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getProductsCat() {
        return productsCat;
    }

    public String getStock() {
        return stock;
    }

    public String getUsed() {
        return used;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setProductsCat(String productsCat) {
        this.productsCat = productsCat;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUsed(String used) {
        this.used = used;
    }

}
