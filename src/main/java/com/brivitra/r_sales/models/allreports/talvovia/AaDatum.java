package com.brivitra.r_sales.models.allreports.talvovia;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One row of box stock data. All thirteen fields are strings, including the addedOn and modifiedOn
 * timestamps, so any date or number handling must parse them and allow for null.
 */
public class AaDatum {
    @a_2
    @c_2("added_by_display")
    private String addedByDisplay;
    @a_2
    @c_2("added_on")
    private String addedOn;
    @a_2
    @c_2("box_stock_hash_id")
    private String boxStockHashId;
    @a_2
    @c_2("challan_no")
    private String challanNo;
    @a_2
    @c_2("modified_by_display")
    private String modifiedByDisplay;
    @a_2
    @c_2("modified_on")
    private String modifiedOn;
    @a_2
    @c_2("product_name")
    private String productName;
    /**
     * recvType and recvTypeDisplay are set separately, and nothing here keeps them consistent with
     * each other.
     */
    @a_2
    @c_2("recv_type")
    private String recvType;
    @a_2
    @c_2("recv_type_display")
    private String recvTypeDisplay;
    @a_2
    @c_2("ref_type")
    private String refType;
    @a_2
    @c_2("serial_no")
    private String serialNo;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("used_display")
    private String usedDisplay;

    /**
     * Getters return the stored field unchanged, and no default replaces a null.
     */
    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getBoxStockHashId() {
        return boxStockHashId;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public String getModifiedByDisplay() {
        return modifiedByDisplay;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getProductName() {
        return productName;
    }

    public String getRecvType() {
        return recvType;
    }

    public String getRecvTypeDisplay() {
        return recvTypeDisplay;
    }

    public String getRefType() {
        return refType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUsedDisplay() {
        return usedDisplay;
    }

    /**
     * Setters accept null and any text without checks, so a row can carry an empty or partial
     * record.
     */
    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setBoxStockHashId(String boxStockHashId) {
        this.boxStockHashId = boxStockHashId;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public void setModifiedByDisplay(String modifiedByDisplay) {
        this.modifiedByDisplay = modifiedByDisplay;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecvType(String recvType) {
        this.recvType = recvType;
    }

    public void setRecvTypeDisplay(String recvTypeDisplay) {
        this.recvTypeDisplay = recvTypeDisplay;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsedDisplay(String usedDisplay) {
        this.usedDisplay = usedDisplay;
    }
}
