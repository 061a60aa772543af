/*
 * Holds one row of the accessories report list as Gson binds it: each private field is filled from
 * the JSON key named in its SerializedName, and the getters and setters only read and write those
 * fields. A row arrives inside the aaData list of the accessories Payload, which in turn sits in
 * AccReportResponce. Every value is a String, so amounts, counters and dates reach callers as text
 * and must be parsed wherever arithmetic or ordering is needed.
 */
package com.brivitra.r_sales.models.allreports.accessories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields directly by reflection rather than through the setters. Renaming a field
 * or accessor therefore leaves the JSON mapping alone, while editing a SerializedName string
 * changes which key is read. The implicit no-argument constructor lets Gson create the instance
 * before it sets the fields.
 */
public class AaDatum {

    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; every field here carries it, so all of them are read
     * and written either way. A key that is missing from the row, or sent as JSON null, leaves the
     * field null, and its getter then returns null.
     */
    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("invoice_counter")
    private String invoiceCounter;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    /**
     * added_on and modified_on, like date, stay as the server's text, so sorting on them compares
     * characters, not instants, unless they are parsed first.
     */
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("money_receipt_no")
    private String moneyReceiptNo;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("payment_status_display")
    private String paymentStatusDisplay;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getDate() {
        return date;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getHashId() {
        return hashId;
    }

    public String getInvoiceCounter() {
        return invoiceCounter;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getModifiedByDisplay() {
        return modifiedByDisplay;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getMoneyReceiptNo() {
        return moneyReceiptNo;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentStatusDisplay() {
        return paymentStatusDisplay;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTax() {
        return tax;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setInvoiceCounter(String invoiceCounter) {
        this.invoiceCounter = invoiceCounter;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setModifiedByDisplay(String modifiedByDisplay) {
        this.modifiedByDisplay = modifiedByDisplay;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setMoneyReceiptNo(String moneyReceiptNo) {
        this.moneyReceiptNo = moneyReceiptNo;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentStatusDisplay(String paymentStatusDisplay) {
        this.paymentStatusDisplay = paymentStatusDisplay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
