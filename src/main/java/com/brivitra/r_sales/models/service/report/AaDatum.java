/*
 * Represents one row of a sales report read from JSON, with each field bound to a key such as
 * invoice_no, party_name or total_amount. Every value is stored as a string and passed back
 * unchanged, including dates, counters and money figures, so any parsing or formatting is left to
 * callers. The getters and setters each touch only their own field and share no other state.
 */
package com.brivitra.r_sales.models.service.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by reflection on the fields, so the getter and setter names play no part in
 * which JSON keys are matched.
 */
public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    /**
     * The date, added_on and modified_on values are kept exactly as received, and nothing here
     * relates them to each other or orders them.
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Arrives as text even if the JSON sends a boolean or a number, because Gson writes such
     * tokens into a String field in their text form.
     */
    @Expose
    @SerializedName("day_closed")
    private String dayClosed;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * The invoice counter and the invoice number come from separate keys and are never derived
     * from each other here.
     */
    @Expose
    @SerializedName("invoice_counter")
    private String invoiceCounter;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("modified_by_display")
    private String modifiedByDisplay;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("money_receipt_no")
    private String moneyReceiptNo;
    @Expose
    @SerializedName("order_remark")
    private String orderRemark;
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
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("source")
    private String source;
    /**
     * This is the only key in the class that starts with a capital letter. Gson matches keys
     * case-sensitively, so a lowercase status key in the JSON would leave this field null.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * Sub total, discount, tax, total amount and pay amount are separate strings, and the class
     * does not check that they add up. For example, a total of 110 sent with a sub total of 100
     * and a tax of 5 is kept exactly as given.
     */
    @Expose
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    // Getter Methods

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getDate() {
        return date;
    }

    public String getDayClosed() {
        return dayClosed;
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

    public String getOrderRemark() {
        return orderRemark;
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

    // Setter Methods

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayClosed(String dayClosed) {
        this.dayClosed = dayClosed;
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

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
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
