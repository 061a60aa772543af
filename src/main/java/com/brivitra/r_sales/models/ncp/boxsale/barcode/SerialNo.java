/*
 * Maps one serial-number object from JSON onto five string fields through Gson annotations, with
 * matching getters and setters and no validation or defaults.
 */
package com.brivitra.r_sales.models.ncp.boxsale.barcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SerialNo {

    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * Uses the same hash_id and z_ncpproductsid_pk keys as Product. Because SerializedName fixes
     * the JSON key, renaming the Java field leaves the mapping unchanged.
     */
    @Expose
    @SerializedName("z_ncpproductsid_pk")
    private String zNcpproductsidPk;
    @Expose
    @SerializedName("serial_no")
    private String serialNo;
    /**
     * serial_no and vc_no arrive as strings and are kept exactly as received; nothing here trims,
     * checks or parses them.
     */
    @Expose
    @SerializedName("vc_no")
    private String vcNo;
    /**
     * This is the only field whose JSON key equals its Java name. Every field is null when its key
     * is missing from the JSON.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * 
     * @return
     *     The hashId
     */
    public String getHashId() {
        return hashId;
    }

    /**
     * 
     * @param hashId
     *     The hash_id
     */
    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    /**
     * 
     * @return
     *     The zNcpproductsidPk
     */
    public String getZNcpproductsidPk() {
        return zNcpproductsidPk;
    }

    /**
     * 
     * @param zNcpproductsidPk
     *     The z_ncpproductsid_pk
     */
    public void setZNcpproductsidPk(String zNcpproductsidPk) {
        this.zNcpproductsidPk = zNcpproductsidPk;
    }

    /**
     * 
     * @return
     *     The serialNo
     */
    public String getSerialNo() {
        return serialNo;
    }

    /**
     * 
     * @param serialNo
     *     The serial_no
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * 
     * @return
     *     The vcNo
     */
    public String getVcNo() {
        return vcNo;
    }

    /**
     * 
     * @param vcNo
     *     The vc_no
     */
    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

}
