/*
 * Holds the values shown on a money receipt as sixteen plain text fields, each read and written
 * through one getter and one setter. It has no Gson annotations, so unlike the response classes
 * beside it, nothing here names JSON keys. Callers fill it field by field and read it back the
 * same way.
 */
package com.brivitra.r_sales.models.others;

public class MoneyReceipt {

    /**
     * Every field starts as the empty string, so a getter called before its setter returns ""
     * rather than null. A setter given null stores null, and that getter then returns null.
     */
    private String companyImg="";
    private String companyName="";
    private String comapnyAddress="";
    private String mrNo="";
    private String mrDate="";
    private String receiveFrom="";
    /**
     * The rupees text and the amount text are set independently, and nothing in this class derives
     * one from the other or checks that they agree.
     */
    private String rupees="";
    private String paymentMode="";
    private String refNo="";
    private String payDate="";
    private String bank="";
    private String purpose="";
    private String contact="";
    private String amount="";
    private String receiver="";
    private String invoice="";

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getComapnyAddress() {
        return comapnyAddress;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContact() {
        return contact;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getMrDate() {
        return mrDate;
    }

    public String getMrNo() {
        return mrNo;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getReceiveFrom() {
        return receiveFrom;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRupees() {
        return rupees;
    }

    /**
     * Setters store the argument as given, with no trimming, parsing or format check, so an amount
     * such as "1,500.00" or a date in any format is kept exactly as passed.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setComapnyAddress(String comapnyAddress) {
        this.comapnyAddress = comapnyAddress;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setMrDate(String mrDate) {
        this.mrDate = mrDate;
    }

    public void setMrNo(String mrNo) {
        this.mrNo = mrNo;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setReceiveFrom(String receiveFrom) {
        this.receiveFrom = receiveFrom;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setRupees(String rupees) {
        this.rupees = rupees;
    }
}
