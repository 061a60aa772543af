/*
 * Gson model holding three strings per box, name, serial_no and vc_no, with no parsing or checks.
 * The boxDetail Payload holds boxes as a plain Object, so Gson does not produce Box instances when
 * it parses that response.
 */
package com.brivitra.r_sales.models.allreports.talvovia.boxDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Box {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("serial_no")
    private String serialNo;
    @Expose
    @SerializedName("vc_no")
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
