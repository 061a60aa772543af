/*
 * Body of the party ODU details reply, with a quantity limit string and lists of Box and Accessory
 * entries that Gson decodes element by element.
 */
package com.brivitra.r_sales.models.ncp.partyodudetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("ncp_qty_limit")
    @Expose
    private String ncpQtyLimit;
    /**
     * The null initializer survives when the key is absent or null in the JSON, so both lists need
     * a null check before iteration.
     */
    @SerializedName("boxes")
    @Expose
    private List<Box> boxes = null;
    @SerializedName("accessory")
    @Expose
    private List<Accessory> accessory = null;

    public List<Accessory> getAccessory() {
        return accessory;
    }

    public List<Box> getBoxes() {
        return boxes;
    }

    public String getNcpQtyLimit() {
        return ncpQtyLimit;
    }


    public void setAccessory(List<Accessory> accessory) {
        this.accessory = accessory;
    }

    public void setBoxes(List<Box> boxes) {
        this.boxes = boxes;
    }

    public void setNcpQtyLimit(String ncpQtyLimit) {
        this.ncpQtyLimit = ncpQtyLimit;
    }

}
