/*
 * Holds the full detail record of one sale as Gson reads it: header strings for the party,
 * employee, contact numbers and amounts, plus nested data made of a list of Product lines, a list
 * of denominations, one cheque detail and one online detail. Gson fills every field by reflection
 * from the key in its @SerializedName. The getters and setters only pass references through,
 * without copying or checking. Money, counters and flags all stay as the strings sent, and any key
 * the JSON omits leaves its field null.
 */
package com.brivitra.r_sales.models.allreports.reclapu.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {
    /**
     * This class shares its simple name with the Payload of the reclapu package used by the list
     * response, so code importing both must qualify one of them.
     */
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("party_id")
    private String partyId;
    /**
     * discount, pay_amount, sub_total, tax and total_amount are separate strings, and nothing here
     * checks that they agree; any total must be parsed and computed by the caller.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("employee_id")
    private String employeeId;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    /**
     * Product is referenced without an import, so it resolves to a class in this same package; the
     * list starts null and stays null if the products key is absent.
     */
    @Expose
    @SerializedName("products")
    private List<Product> products = null;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * over_limit and send_digital_mr are read as strings, so the caller decides how to interpret
     * the flag text; Gson also turns a JSON number or boolean for these keys into its text, so
     * true becomes "true".
     */
    @Expose
    @SerializedName("over_limit")
    private String overLimit;
    @Expose
    @SerializedName("money_receipt_no")
    private String moneyReceiptNo;
    @Expose
    @SerializedName("invoice_counter")
    private String invoiceCounter;
    @Expose
    @SerializedName("office_no")
    private String officeNo;
    @Expose
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("payment_status_display")
    private String paymentStatusDisplay;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("whatsapp_no")
    private String whatsappNo;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("payment_status")
    private String paymentStatus;
    /**
     * The element type is the Denomination class from the collection.details package, not the
     * Denomination in this package, so edits to this package's class do not change how these
     * entries are read; the list is null when the key is absent.
     */
    @Expose
    @SerializedName("denominations")
    private List<com.brivitra.r_sales.models.allreports.collection.details.Denomination> denominations = null;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    /**
     * cheque_detail maps to this package's ChequeDetail and is null when the JSON omits it or
     * sends null.
     */
    @Expose
    @SerializedName("cheque_detail")
    private ChequeDetail chequeDetail;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("send_digital_mr")
    private String sendDigitalMr;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * online_detail maps to the OnlineDetail class from the accessories.details package rather
     * than the one in this package; the explicit null matches the default and is replaced only
     * when the key is present.
     */
    @Expose
    @SerializedName("online_detail")
    private com.brivitra.r_sales.models.allreports.accessories.details.OnlineDetail onlineDetail = null;

    public String getAddress() {
        return address;
    }

    public ChequeDetail getChequeDetail() {
        return chequeDetail;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object too.
     */
    public List<com.brivitra.r_sales.models.allreports.collection.details.Denomination> getDenominations() {
        return denominations;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEmail() {
        return email;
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

    public String getInvoiceCounter() {
        return invoiceCounter;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getMoneyReceiptNo() {
        return moneyReceiptNo;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    /**
     * The return type is the accessories.details OnlineDetail, so calling code must use that type
     * and not the OnlineDetail of this package.
     */
    public com.brivitra.r_sales.models.allreports.accessories.details.OnlineDetail getOnlineDetail() {
        return onlineDetail;
    }

    public String getOverLimit() {
        return overLimit;
    }

    public String getPartyId() {
        return partyId;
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendDigitalMr() {
        return sendDigitalMr;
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

    public String getWhatsappNo() {
        return whatsappNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChequeDetail(ChequeDetail chequeDetail) {
        this.chequeDetail = chequeDetail;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * setDenominations takes a list of the collection.details Denomination type; a list of this
     * package's Denomination will not compile here.
     */
    public void setDenominations(List<com.brivitra.r_sales.models.allreports.collection.details.Denomination> denominations) {
        this.denominations = denominations;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setInvoiceCounter(String invoiceCounter) {
        this.invoiceCounter = invoiceCounter;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setMoneyReceiptNo(String moneyReceiptNo) {
        this.moneyReceiptNo = moneyReceiptNo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setOnlineDetail(com.brivitra.r_sales.models.allreports.accessories.details.OnlineDetail onlineDetail) {
        this.onlineDetail = onlineDetail;
    }

    public void setOverLimit(String overLimit) {
        this.overLimit = overLimit;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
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

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * setProducts stores the given list without copying, so later changes to that list show
     * through getProducts.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendDigitalMr(String sendDigitalMr) {
        this.sendDigitalMr = sendDigitalMr;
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

    /**
     * Like every setter here, this assigns the value as given, null included, with no validation.
     */
    public void setWhatsappNo(String whatsappNo) {
        this.whatsappNo = whatsappNo;
    }
}
