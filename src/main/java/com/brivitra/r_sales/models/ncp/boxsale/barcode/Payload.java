package com.brivitra.r_sales.models.ncp.boxsale.barcode;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

public class Payload {

    @a_2
    @c_2("boxes")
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
