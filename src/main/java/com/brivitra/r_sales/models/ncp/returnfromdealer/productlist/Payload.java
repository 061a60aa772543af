/*
 * Maps the "boxes" array to a list of this package's Box; null if the reply omits the key.
 */
package com.brivitra.r_sales.models.ncp.returnfromdealer.productlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("boxes")
    private List<Box> boxes;

    public List<Box> getBoxes() {
        return boxes;
    }
}
