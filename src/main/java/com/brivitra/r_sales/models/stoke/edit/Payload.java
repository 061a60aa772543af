/*
 * Holds the details of one stock transfer read by id: its number, date, destination, status and
 * authorization values, remark, reason, total and its product lines. Gson fills every field from
 * the JSON key in its annotation, and the accessors simply read and replace fields with no checks
 * or conversion. Several values come in pairs of a raw form and a display form: status and
 * status_display, auth_status and auth_status_display, transfer_date and transfer_date_display,
 * and transfer_to and transfer_to_text. Each of these is mapped independently, so setting one does
 * not update the other.
 */
package com.brivitra.r_sales.models.stoke.edit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("auth_status")
    private String authStatus;
    @Expose
    @SerializedName("auth_status_display")
    private String authStatusDisplay;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("firmuser_id")
    private String firmuserId;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * Starts null and stays null when the JSON has no "products" key, while an empty JSON array
     * yields an empty list. The getter hands out the stored list itself, so changes made through
     * it are seen by this object.
     */
    @Expose
    @SerializedName("products")
    private List<Product> products = null;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_display")
    private String statusDisplay;
    @Expose
    @SerializedName("stktrans_no")
    private String stktransNo;
    /**
     * Total kept as text exactly as the JSON gives it; it is not recomputed from the product
     * lines, so it can differ from any sum a caller works out.
     */
    @Expose
    @SerializedName("total")
    private String total;
    /**
     * Raw date string, stored without parsing or validation, so a malformed date only surfaces
     * when a caller parses it.
     */
    @Expose
    @SerializedName("transfer_date")
    private String transferDate;
    @Expose
    @SerializedName("transfer_date_display")
    private String transferDateDisplay;
    @Expose
    @SerializedName("transfer_to")
    private String transferTo;
    @Expose
    @SerializedName("transfer_to_text")
    private String transferToText;
    /**
     * Gson binds by the field and its annotation, so the getter and setter names getZStktransidPk
     * and setZStktransidPk play no part in reading "z_stktransid_pk".
     */
    @Expose
    @SerializedName("z_stktransid_pk")
    private String zStktransidPk;

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthStatusDisplay() {
        return authStatusDisplay;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getFirmuserId() {
        return firmuserId;
    }

    public String getHashId() {
        return hashId;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getStktransNo() {
        return stktransNo;
    }

    public String getTotal() {
        return total;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getTransferDateDisplay() {
        return transferDateDisplay;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public String getTransferToText() {
        return transferToText;
    }

    public String getZStktransidPk() {
        return zStktransidPk;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthStatusDisplay(String authStatusDisplay) {
        this.authStatusDisplay = authStatusDisplay;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setFirmuserId(String firmuserId) {
        this.firmuserId = firmuserId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public void setStktransNo(String stktransNo) {
        this.stktransNo = stktransNo;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public void setTransferDateDisplay(String transferDateDisplay) {
        this.transferDateDisplay = transferDateDisplay;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public void setTransferToText(String transferToText) {
        this.transferToText = transferToText;
    }

    public void setZStktransidPk(String zStktransidPk) {
        this.zStktransidPk = zStktransidPk;
    }

}
