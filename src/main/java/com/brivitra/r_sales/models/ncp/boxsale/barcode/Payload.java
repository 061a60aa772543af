/*
 * Wraps the value of the boxes JSON key. Because it is typed as Object, Gson fills it with generic
 * maps, lists, numbers or strings; it stays null until set or parsed.
 */
package com.brivitra.r_sales.models.ncp.boxsale.barcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("boxes")
    private Object boxes = null;

    /**
     * 
     * @return
     *     The boxes
     */
    public Object getBoxes() {
        return boxes;
    }

    /**
     * 
     * @param boxes
     *     The boxes
     */
    public void setBoxes(Object boxes) {
        this.boxes = boxes;
    }

}
