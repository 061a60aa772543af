package com.brivitra.r_sales.models.allreports.talvovia.boxDetail;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Both quantities are strings, so parse them before comparing or summing. Nothing here relates
 * dispatchQty to allotQty.
 */
public class BoxProduct {
    @a_2
    @c_2("allot_qty")
    private String allotQty;
    @a_2
    @c_2("dispatch_qty")
    private String dispatchQty;
    @a_2
    @c_2("name")
    private String name;

    public String getAllotQty() {
        return allotQty;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public String getName() {
        return name;
    }

    public void setAllotQty(String allotQty) {
        this.allotQty = allotQty;
    }

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    public void setName(String name) {
        this.name = name;
    }
}
