/*
 * Carries the "boxes" value untyped, so Gson yields generic maps and lists rather than Box
 * objects.
 */
package com.brivitra.r_sales.models.ncp.boxservice.boxproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("boxes")
    @Expose
    private Object boxes = null;

    public Object getBoxes() {
        return boxes;
    }

    public void setBoxes(Object boxes) {
        this.boxes = boxes;
    }

}
