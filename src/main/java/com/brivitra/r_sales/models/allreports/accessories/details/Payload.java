/*
 * Carries the full detail of one accessories sale as Gson reads it. Header fields cover the party,
 * contact numbers, invoice and receipt numbers, totals and payment mode. The nested parts are an
 * optional ChequeDetail object, an optional OnlineDetail object, and lists of Denomination and
 * Product entries, each bound by its own class in this package. Every scalar value is a String,
 * including amounts and flags, so callers parse them before calculating; the accessors read and
 * write fields with no checks or derived values.
 */
package com.brivitra.r_sales.models.allreports.accessories.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class shares its simple name with the report Payload in the parent package, so code that
 * imports both must qualify one of them.
 */
public class Payload {

    @Expose
    @SerializedName("added_by_type")
    private String addedByType;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * cheque_detail must be a JSON object or null. If the server sends another shape, such as an
     * empty array or a string, Gson throws JsonSyntaxException and the whole payload fails to
     * parse. When the key is missing, the field keeps its null initializer.
     */
    @Expose
    @SerializedName("cheque_detail")
    private ChequeDetail chequeDetail = null;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("deleted_by_type")
    private String deletedByType;
    /**
     * denominations becomes an ArrayList of Denomination when present. A missing key or JSON null
     * leaves it null, while an empty array gives an empty list, so both cases need handling before
     * a loop.
     */
    @Expose
    @SerializedName("denominations")
    private List<Denomination> denominations = null;
    /**
     * discount, pay_amount, sub_total, tax and total_amount are text. Values such as "100.00" and
     * "18.00" must be parsed, for example with new BigDecimal, before they are added, and nothing
     * here checks that the figures agree with each other.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * employee_id and party_id are kept as Strings even when the JSON sends numbers, so a value of
     * 42 becomes "42".
     */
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
    @SerializedName("invoice_counter")
    private String invoiceCounter;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("modified_by_type")
    private String modifiedByType;
    @Expose
    @SerializedName("money_receipt_no")
    private String moneyReceiptNo;
    /**
     * The phone fields office_no, phone_no and whatsapp_no are Strings, so leading zeros and plus
     * signs in quoted values survive.
     */
    @Expose
    @SerializedName("office_no")
    private String officeNo;
    /**
     * online_detail follows the same rule as cheque_detail: an object binds to OnlineDetail, null
     * or a missing key leaves null, and any other shape stops parsing.
     */
    @Expose
    @SerializedName("online_detail")
    private OnlineDetail onlineDetail = null;
    /**
     * over_limit is text: a JSON boolean true arrives as "true" and a number 1 as "1", so any
     * check must compare against the exact form the server uses.
     */
    @Expose
    @SerializedName("over_limit")
    private String overLimit;
    @Expose
    @SerializedName("party_id")
    private String partyId;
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
    @SerializedName("phone_no")
    private String phoneNo;
    /**
     * products is bound to a list of Product, one entry per JSON object in the array. The getter
     * returns that same list, so changes made through it are seen by every holder of this payload.
     */
    @Expose
    @SerializedName("products")
    private List<Product> products = null;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * Like over_limit, send_digital_mr is a String, so any flag test on it is a string comparison.
     */
    @Expose
    @SerializedName("send_digital_mr")
    private String sendDigitalMr;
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
    @Expose
    @SerializedName("whatsapp_no")
    private String whatsappNo;

    public String getAddedByType() {
        return addedByType;
    }

    public String getAddress() {
        return address;
    }

    public ChequeDetail getChequeDetail() {
        return chequeDetail;
    }

    public String getDate() {
        return date;
    }

    public String getDeletedByType() {
        return deletedByType;
    }

    public List<Denomination> getDenominations() {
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

    public String getModifiedByType() {
        return modifiedByType;
    }

    public String getMoneyReceiptNo() {
        return moneyReceiptNo;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public OnlineDetail getOnlineDetail() {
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

    public String getWhatsappNo() {
        return whatsappNo;
    }

    public void setAddedByType(String addedByType) {
        this.addedByType = addedByType;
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

    public void setDeletedByType(String deletedByType) {
        this.deletedByType = deletedByType;
    }

    public void setDenominations(List<Denomination> denominations) {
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

    public void setModifiedByType(String modifiedByType) {
        this.modifiedByType = modifiedByType;
    }

    public void setMoneyReceiptNo(String moneyReceiptNo) {
        this.moneyReceiptNo = moneyReceiptNo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setOnlineDetail(OnlineDetail onlineDetail) {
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

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendDigitalMr(String sendDigitalMr) {
        this.sendDigitalMr = sendDigitalMr;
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

    public void setWhatsappNo(String whatsappNo) {
        this.whatsappNo = whatsappNo;
    }

}
