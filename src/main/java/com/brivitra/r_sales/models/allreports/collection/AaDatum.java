/*
 * One collection report row filled by Gson from matching JSON keys. Every field, including amount
 * and date, stays a String, so callers must parse or format them themselves. The class has only
 * getters, so a row is read-only once parsed.
 */
package com.brivitra.r_sales.models.allreports.collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("pay_type")
    private String payType;
    /**
     * Read from payment_status_display; it is ready-made display text rather than a code to map.
     */
    @Expose
    @SerializedName("payment_status_display")
    private String paymentStatusDisplay;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getHashId() {
        return hashId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentStatusDisplay() {
        return paymentStatusDisplay;
    }
}
