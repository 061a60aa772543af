/*
 * Holds one row of the party report as Gson reads it from JSON, with each field bound by
 * @SerializedName to a fixed snake_case key. Every value is kept as a String, including amounts,
 * balances, dates and ids, so no number or date is parsed while reading. Keys missing from the
 * JSON leave their field null. Rows arrive inside the aaData list of the report Payload in this
 * package and are reached only through getters and setters.
 */
package com.brivitra.r_sales.models.allreports.party_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    /**
     * The amount is kept as raw text, so any sum or comparison needs the caller to parse it, and a
     * blank or malformed value fails only at that point rather than during deserialization.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("sp_date")
    private String spDate;
    /**
     * refId and refType are read together as a reference and its kind; refSaleType below is a
     * separate key.
     */
    @Expose
    @SerializedName("ref_id")
    private String refId;
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * The three sale_* fields and the three payment_receive_* fields further down form matching
     * groups of invoice number, hash id and bounce cheque number.
     */
    @Expose
    @SerializedName("sale_invoice_no")
    private String saleInvoiceNo;
    @Expose
    @SerializedName("sale_hash_id")
    private String saleHashId;
    @Expose
    @SerializedName("sale_bounce_cheque_no")
    private String saleBounceChequeNo;
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("ref_type")
    private String refType;
    /**
     * The source_* and destination_* groups mirror each other field for field (id, type, name, bit
     * name, party name, last balance), so a change to one side usually needs the same change on
     * the other.
     */
    @Expose
    @SerializedName("source_id")
    private String sourceId;
    @Expose
    @SerializedName("source_type")
    private String sourceType;
    @Expose
    @SerializedName("source_name")
    private String sourceName;
    @Expose
    @SerializedName("source_bit_name")
    private String sourceBitName;
    @Expose
    @SerializedName("source_party_name")
    private String sourcePartyName;
    @Expose
    @SerializedName("destination_id")
    private String destinationId;
    @Expose
    @SerializedName("destination_type")
    private String destinationType;
    @Expose
    @SerializedName("destination_name")
    private String destinationName;
    @Expose
    @SerializedName("destination_bit_name")
    private String destinationBitName;
    @Expose
    @SerializedName("destination_party_name")
    private String destinationPartyName;
    /**
     * Like amount, the last-balance values stay as text and must be parsed before use.
     */
    @Expose
    @SerializedName("destination_last_balance")
    private String destinationLastBalance;
    @Expose
    @SerializedName("source_last_balance")
    private String sourceLastBalance;
    @Expose
    @SerializedName("ref_sale_type")
    private String refSaleType;
    @Expose
    @SerializedName("payment_receive_invoice_no")
    private String paymentReceiveInvoiceNo;
    @Expose
    @SerializedName("payment_receive_hash_id")
    private String paymentReceiveHashId;
    @Expose
    @SerializedName("payment_receive_bounce_cheque_no")
    private String paymentReceiveBounceChequeNo;
    /**
     * crdb is stored exactly as received; this class neither checks nor interprets it.
     */
    @Expose
    @SerializedName("crdb")
    private String crdb;
    /**
     * amount_record is a separate key from amount, and nothing here keeps the two in step.
     */
    @Expose
    @SerializedName("amount_record")
    private String amountRecord;

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    /**
     * Returns the stored text unchanged, or null when the key was missing from the response.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSpDate() {
        return spDate;
    }

    public void setSpDate(String spDate) {
        this.spDate = spDate;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaleInvoiceNo() {
        return saleInvoiceNo;
    }

    public void setSaleInvoiceNo(String saleInvoiceNo) {
        this.saleInvoiceNo = saleInvoiceNo;
    }

    public String getSaleHashId() {
        return saleHashId;
    }

    public void setSaleHashId(String saleHashId) {
        this.saleHashId = saleHashId;
    }

    public String getSaleBounceChequeNo() {
        return saleBounceChequeNo;
    }

    public void setSaleBounceChequeNo(String saleBounceChequeNo) {
        this.saleBounceChequeNo = saleBounceChequeNo;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceBitName() {
        return sourceBitName;
    }

    public void setSourceBitName(String sourceBitName) {
        this.sourceBitName = sourceBitName;
    }

    public String getSourcePartyName() {
        return sourcePartyName;
    }

    public void setSourcePartyName(String sourcePartyName) {
        this.sourcePartyName = sourcePartyName;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationBitName() {
        return destinationBitName;
    }

    public void setDestinationBitName(String destinationBitName) {
        this.destinationBitName = destinationBitName;
    }

    public String getDestinationPartyName() {
        return destinationPartyName;
    }

    public void setDestinationPartyName(String destinationPartyName) {
        this.destinationPartyName = destinationPartyName;
    }

    public String getDestinationLastBalance() {
        return destinationLastBalance;
    }

    public void setDestinationLastBalance(String destinationLastBalance) {
        this.destinationLastBalance = destinationLastBalance;
    }

    public String getSourceLastBalance() {
        return sourceLastBalance;
    }

    public void setSourceLastBalance(String sourceLastBalance) {
        this.sourceLastBalance = sourceLastBalance;
    }

    public String getRefSaleType() {
        return refSaleType;
    }

    public void setRefSaleType(String refSaleType) {
        this.refSaleType = refSaleType;
    }

    public String getPaymentReceiveInvoiceNo() {
        return paymentReceiveInvoiceNo;
    }

    public void setPaymentReceiveInvoiceNo(String paymentReceiveInvoiceNo) {
        this.paymentReceiveInvoiceNo = paymentReceiveInvoiceNo;
    }

    public String getPaymentReceiveHashId() {
        return paymentReceiveHashId;
    }

    public void setPaymentReceiveHashId(String paymentReceiveHashId) {
        this.paymentReceiveHashId = paymentReceiveHashId;
    }

    public String getPaymentReceiveBounceChequeNo() {
        return paymentReceiveBounceChequeNo;
    }

    public void setPaymentReceiveBounceChequeNo(String paymentReceiveBounceChequeNo) {
        this.paymentReceiveBounceChequeNo = paymentReceiveBounceChequeNo;
    }

    public String getCrdb() {
        return crdb;
    }

    public void setCrdb(String crdb) {
        this.crdb = crdb;
    }

    public String getAmountRecord() {
        return amountRecord;
    }

    public void setAmountRecord(String amountRecord) {
        this.amountRecord = amountRecord;
    }

}
