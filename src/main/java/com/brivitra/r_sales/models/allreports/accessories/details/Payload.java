package com.brivitra.r_sales.models.allreports.accessories.details;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

import java.util.List;

/**
 * Full record for one report entry. The nested chequeDetail, onlineDetail, denominations and
 * products start as null and stay null when absent, so every reader must check them before use.
 */
public class Payload {

    @a_2
    @c_2("added_by_type")
    private String addedByType;
    @a_2
    @c_2("address")
    private String address;
    /**
     * Set to null explicitly, the same as the default. A null here is how a missing cheque section
     * shows.
     */
    @a_2
    @c_2("cheque_detail")
    private ChequeDetail chequeDetail = null;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("deleted_by_type")
    private String deletedByType;
    /**
     * Null rather than empty when not set, so an empty list and a missing one are different states
     * to a reader.
     */
    @a_2
    @c_2("denominations")
    private List<Denomination> denominations = null;
    @a_2
    @c_2("discount")
    private String discount;
    @a_2
    @c_2("email")
    private String email;
    /**
     * employeeId and employeeName are stored separately and never cross-checked.
     */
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
    @c_2("invoice_counter")
    private String invoiceCounter;
    @a_2
    @c_2("invoice_no")
    private String invoiceNo;
    @a_2
    @c_2("modified_by_type")
    private String modifiedByType;
    @a_2
    @c_2("money_receipt_no")
    private String moneyReceiptNo;
    @a_2
    @c_2("office_no")
    private String officeNo;
    /**
     * Both chequeDetail and onlineDetail may be set at the same time. No code here ties either of
     * them to paymentMode.
     */
    @a_2
    @c_2("online_detail")
    private OnlineDetail onlineDetail = null;
    /**
     * A String, not a boolean. Compare its text, since no conversion happens here.
     */
    @a_2
    @c_2("over_limit")
    private String overLimit;
    @a_2
    @c_2("party_id")
    private String partyId;
    @a_2
    @c_2("party_name")
    private String partyName;
    @a_2
    @c_2("pay_amount")
    private String payAmount;
    @a_2
    @c_2("payment_mode")
    private String paymentMode;
    @a_2
    @c_2("phone_no")
    private String phoneNo;
    @a_2
    @c_2("products")
    private List<Product> products = null;
    @a_2
    @c_2("remark")
    private String remark;
    /**
     * Also held as text. Whatever values mean yes or no are not checked in this class.
     */
    @a_2
    @c_2("send_digital_mr")
    private String sendDigitalMr;
    @a_2
    @c_2("source")
    private String source;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("sub_total")
    private String subTotal;
    @a_2
    @c_2("tax")
    private String tax;
    @a_2
    @c_2("total_amount")
    private String totalAmount;
    @a_2
    @c_2("whatsapp_no")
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

    /**
     * Returns the stored list, not a copy, so edits by the caller change this payload.
     */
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

    /**
     * Same as denominations: the stored list is returned directly and may be null.
     */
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

    /**
     * Accepts null, which clears any cheque detail set earlier.
     */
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
