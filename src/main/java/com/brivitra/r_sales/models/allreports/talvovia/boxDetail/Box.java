package com.brivitra.r_sales.models.allreports.talvovia.boxDetail;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Holds three independent strings. Nothing here ties a Box to the detail Payload, whose boxes
 * field is typed Object.
 */
public class Box {

    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("serial_no")
    private String serialNo;
    @a_2
    @c_2("vc_no")
    private String vcNo;

    public String getName() {
        return name;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }
}
