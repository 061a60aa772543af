/*
 * One serial number entry inside a product list box, holding hash id, name, serial_no, vc_no and
 * z_ncpproductsid_pk strings with plain accessors.
 */
package com.brivitra.r_sales.models.ncp.returnfromdealer.productlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SerialNo {

    /**
     * No field has an initializer, so any key missing from the JSON leaves its field null.
     */
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    /**
     * The vc_no key also names a field in ReturnFromDealerRequest, and AddedBox has its own vcNo
     * field.
     */
    @SerializedName("vc_no")
    @Expose
    private String vcNo;
    @SerializedName("z_ncpproductsid_pk")
    @Expose
    private String zNcpproductsidPk;

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getVcNo() {
        return vcNo;
    }

    public String getzNcpproductsidPk() {
        return zNcpproductsidPk;
    }


    public void setHashId(String hashId) {
        this.hashId = hashId;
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

    public void setzNcpproductsidPk(String zNcpproductsidPk) {
        this.zNcpproductsidPk = zNcpproductsidPk;
    }

}
