/*
 * Gson model of one row in the aaData list of this package's Payload. Every field is a string
 * copied straight from the reply, covering who added the entry, the amount, source and destination
 * balances, reference type with its display text, party, deposit bank details, invoice and date.
 * Nothing is computed or validated here; getters return the values, or null for keys the row
 * lacks.
 */
package com.brivitra.r_sales.models.allreports.evbeto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    /**
     * Amount kept as text; any sum across rows must parse each value first.
     */
    @Expose
    @SerializedName("amount_record")
    private String amountRecord;
    /**
     * Paired with source_payment_type_last_balance; both are strings as sent, with no relation
     * between them checked here.
     */
    @Expose
    @SerializedName("destination_payment_type_last_balance")
    private String destinationPaymentTypeLastBalance;
    @Expose
    @SerializedName("destination_type")
    private String destinationType;
    @Expose
    @SerializedName("fos_cash_deposit_bank")
    private String fosCashDepositBank;
    @Expose
    @SerializedName("fos_cash_deposit_bank_account")
    private String fosCashDepositBankAccount;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    /**
     * Raw reference type, with ref_type_display as a separate text field; nothing here links the
     * two.
     */
    @Expose
    @SerializedName("ref_type")
    private String refType;
    @Expose
    @SerializedName("ref_type_display")
    private String refTypeDisplay;
    @Expose
    @SerializedName("sale_invoice_no")
    private String saleInvoiceNo;
    @Expose
    @SerializedName("source_payment_type_last_balance")
    private String sourcePaymentTypeLastBalance;
    @Expose
    @SerializedName("sp_date")
    private String spDate;

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAmountRecord() {
        return amountRecord;
    }

    public String getDestinationPaymentTypeLastBalance() {
        return destinationPaymentTypeLastBalance;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getFosCashDepositBank() {
        return fosCashDepositBank;
    }

    public String getFosCashDepositBankAccount() {
        return fosCashDepositBankAccount;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRefType() {
        return refType;
    }

    public String getRefTypeDisplay() {
        return refTypeDisplay;
    }

    public String getSaleInvoiceNo() {
        return saleInvoiceNo;
    }

    public String getSourcePaymentTypeLastBalance() {
        return sourcePaymentTypeLastBalance;
    }

    public String getSpDate() {
        return spDate;
    }
}
