/*
 * Describes one row of the stock-received listing, built by Gson for each element of the aaData
 * array in this package's Payload. Every field is a String bound to a snake_case key through
 * @SerializedName. Gson never looks at the getter or setter names, so a Java field can be renamed
 * as long as its annotation keeps the key. Fields whose keys are absent from a row stay null.
 */
package com.brivitra.r_sales.models.stoke.stokereceived;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates it through the implicit no-argument constructor and then writes the fields
 * directly, so the setters serve only code that builds or edits rows itself.
 */
public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    /**
     * Kept as raw text, like modified_on and stock_date, and nothing here parses it, so comparing
     * or sorting rows by date needs a conversion first.
     */
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    /**
     * auth_status and auth_status_display arrive as separate keys and are stored separately;
     * nothing here keeps them in step, so setting one leaves the other unchanged, and the same
     * holds for status and status_display.
     */
    @Expose
    @SerializedName("auth_status")
    private String authStatus;
    @Expose
    @SerializedName("auth_status_display")
    private String authStatusDisplay;
    /**
     * A String, so a JSON false arrives as "false" and a number 0 as "0"; a test for a closed day
     * must compare against the exact text the reply uses.
     */
    @Expose
    @SerializedName("day_closed")
    private String dayClosed;
    @Expose
    @SerializedName("employee_id")
    private String employeeId;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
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
    @Expose
    @SerializedName("stock_date")
    private String stockDate;
    /**
     * A JSON number arrives here as its literal text, so 1250.50 becomes "1250.50". Summing rows
     * needs something like new BigDecimal(getTotalAmount()), which fails on a null or non-numeric
     * value.
     */
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthStatusDisplay() {
        return authStatusDisplay;
    }

    public String getDayClosed() {
        return dayClosed;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getHashId() {
        return hashId;
    }

    public String getModifiedByDisplay() {
        return modifiedByDisplay;
    }

    public String getModifiedOn() {
        return modifiedOn;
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

    public String getStockDate() {
        return stockDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthStatusDisplay(String authStatusDisplay) {
        this.authStatusDisplay = authStatusDisplay;
    }

    public void setDayClosed(String dayClosed) {
        this.dayClosed = dayClosed;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setModifiedByDisplay(String modifiedByDisplay) {
        this.modifiedByDisplay = modifiedByDisplay;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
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

    public void setStockDate(String stockDate) {
        this.stockDate = stockDate;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
