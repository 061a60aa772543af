/*
 * Holds one row of the aaData list that Gson reads into the Payload class of this package, with
 * one String field for each JSON key named in a @SerializedName annotation. Gson fills the fields
 * directly by reflection, so the getters and setters play no part in reading the JSON; they only
 * give callers access afterwards. Every value, money and counters included, stays as the text
 * sent, and a key missing from the JSON leaves its field null.
 */
package com.brivitra.r_sales.models.allreports.reclapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    /**
     * sub_total, discount, tax, total_amount and pay_amount are kept as strings, so any sum or
     * comparison needs the caller to parse them first; compared as strings, "100" sorts before
     * "20" although 20 is the smaller number.
     */
    @Expose
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    /**
     * added_on and modified_on are separate keys from date, and none of them is parsed, so their
     * format is whatever the JSON carries.
     */
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    @Expose
    @SerializedName("invoice_counter")
    private String invoiceCounter;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;
    /**
     * This SerializedName value is written "Status" with a capital S, unlike the lower-case "status" in the
     * other classes of these packages. Keep the case exactly as it stands when copying or renaming
     * fields.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * added_by_display and modified_by_display are read only from their own keys; nothing here
     * derives them from any other field.
     */
    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    @Expose
    @SerializedName("money_receipt_no")
    private String moneyReceiptNo;
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * payment_status and payment_status_display are two independent keys, and setting one through
     * its setter leaves the other as it was.
     */
    @Expose
    @SerializedName("payment_status")
    private String paymentStatus;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("payment_status_display")
    private String paymentStatusDisplay;

    /**
     * Each getter returns its field as Gson set it, with no default, so a row whose JSON lacked
     * the key gives null rather than an empty string.
     */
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

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentStatusDisplay() {
        return paymentStatusDisplay;
    }

    public String getRemark() {
        return remark;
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

    /**
     * The setters only assign; they do no parsing or validation, so the field holds whatever
     * string the caller passes, null included.
     */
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

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentStatusDisplay(String paymentStatusDisplay) {
        this.paymentStatusDisplay = paymentStatusDisplay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
