/*
 * Gson model of one row in the aaData list of the talvovia Payload. All thirteen fields are
 * strings copied as they are from the JSON, so no value is parsed, validated or converted here.
 * Any absent key leaves its field null, and callers must check for that before using the value.
 */
package com.brivitra.r_sales.models.allreports.talvovia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {
    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    /**
     * The timestamp is kept as the raw server string, so comparing or sorting rows by it needs
     * parsing first. String order matches time order only for fixed-width formats such as
     * year-month-day.
     */
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    /**
     * Opaque identifier kept exactly as received, so any leading zeros or mixed case survive for
     * later comparison or lookup.
     */
    @Expose
    @SerializedName("box_stock_hash_id")
    private String boxStockHashId;
    @Expose
    @SerializedName("challan_no")
    private String challanNo;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * The recv_type and recv_type_display values come from separate keys, and neither is derived
     * from the other here. If the server sends values that do not agree, the two fields will
     * disagree as well, so branching logic should test this raw field rather than the display
     * text.
     */
    @Expose
    @SerializedName("recv_type")
    private String recvType;
    @Expose
    @SerializedName("recv_type_display")
    private String recvTypeDisplay;
    @Expose
    @SerializedName("ref_type")
    private String refType;
    @Expose
    @SerializedName("serial_no")
    private String serialNo;
    /**
     * Status arrives as text, not a boolean or number, so checks against it must use String.equals
     * and cope with null.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("used_display")
    private String usedDisplay;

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
