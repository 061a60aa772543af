package com.brivitra.r_sales.models.allreports.reclapu;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One row of the list held in Payload.aaData. Every field is a String, amounts and counters
 * included, and each stays null until set. Callers must null-check and parse before doing
 * arithmetic, comparing or sorting.
 */
public class AaDatum {

    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("party_name")
    private String partyName;
    @a_2
    @c_2("discount")
    private String discount;
    @a_2
    @c_2("invoice_no")
    private String invoiceNo;
    @a_2
    @c_2("sub_total")
    private String subTotal;
    @a_2
    @c_2("employee_name")
    private String employeeName;
    @a_2
    @c_2("added_on")
    private String addedOn;
    @a_2
    @c_2("invoice_counter")
    private String invoiceCounter;
    /**
     * subTotal, tax, discount and totalAmount are separate strings. Nothing in this class derives
     * one from the others or checks that they agree, so each is only whatever was set.
     */
    @a_2
    @c_2("total_amount")
    private String totalAmount;
    /**
     * This c_2 value is written "Status" with a capital S, unlike the lower-case "status" in the
     * other classes of these packages. Keep the case exactly as it stands when copying or renaming
     * fields.
     */
    @a_2
    @c_2("Status")
    private String status;
    @a_2
    @c_2("added_by_display")
    private String addedByDisplay;
    @a_2
    @c_2("modified_on")
    private String modifiedOn;
    @a_2
    @c_2("tax")
    private String tax;
    @a_2
    @c_2("modified_by_display")
    private String modifiedByDisplay;
    @a_2
    @c_2("money_receipt_no")
    private String moneyReceiptNo;
    @a_2
    @c_2("pay_amount")
    private String payAmount;
    /**
     * hashId is held as given; this class never reads or changes it.
     */
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("remark")
    private String remark;
    @a_2
    @c_2("payment_status")
    private String paymentStatus;
    @a_2
    @c_2("payment_mode")
    private String paymentMode;
    @a_2
    @c_2("payment_status_display")
    private String paymentStatusDisplay;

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

    /**
     * invoiceCounter and invoiceNo are Strings, so comparing them as text puts "10" before "9".
     */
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
