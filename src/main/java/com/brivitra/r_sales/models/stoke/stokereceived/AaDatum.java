package com.brivitra.r_sales.models.stoke.stokereceived;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One row of received stock. Every value, including the amount, dates and ids, is kept as a String
 * exactly as set; nothing here parses or validates it.
 */
public class AaDatum {

    @a_2
    @c_2("added_by_display")
    private String addedByDisplay;
    /**
     * Dates and times stay in whatever text form they were set with; sorting them as strings only
     * matches time order if that format sorts that way.
     */
    @a_2
    @c_2("added_on")
    private String addedOn;
    /**
     * auth_status and status each pair with a separate display field; the code and its display
     * text are set independently, so nothing keeps them consistent.
     */
    @a_2
    @c_2("auth_status")
    private String authStatus;
    @a_2
    @c_2("auth_status_display")
    private String authStatusDisplay;
    /**
     * dayClosed is a String, not a boolean, so any check must compare text.
     */
    @a_2
    @c_2("day_closed")
    private String dayClosed;
    @a_2
    @c_2("employee_id")
    private String employeeId;
    @a_2
    @c_2("employee_name")
    private String employeeName;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("modified_by_display")
    private String modifiedByDisplay;
    @a_2
    @c_2("modified_on")
    private String modifiedOn;
    @a_2
    @c_2("reason")
    private String reason;
    @a_2
    @c_2("remark")
    private String remark;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("status_display")
    private String statusDisplay;
    @a_2
    @c_2("stktrans_no")
    private String stktransNo;
    @a_2
    @c_2("stock_date")
    private String stockDate;
    /**
     * The amount is text. Summing or comparing needs parsing first, and a null or non-numeric
     * value makes Double.parseDouble or new BigDecimal throw.
     */
    @a_2
    @c_2("total_amount")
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
