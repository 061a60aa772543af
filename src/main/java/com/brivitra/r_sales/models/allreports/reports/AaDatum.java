/*
 * Describes one row of a report list as Gson decodes it. The row carries invoice, receipt, party,
 * payment and audit values, all kept as Strings under the JSON keys given in @SerializedName.
 */
package com.brivitra.r_sales.models.allreports.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no accessors or constructor declared, Gson populates these private fields reflectively on
 * an instance made through the implicit no-argument constructor.
 */
public class AaDatum {

    @SerializedName("added_by_display")
    @Expose
    private String addedByDisplay;
    @SerializedName("added_on")
    @Expose
    private String addedOn;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("invoice_counter")
    @Expose
    private String invoiceCounter;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("modified_by_display")
    @Expose
    private String modifiedByDisplay;
    @SerializedName("modified_on")
    @Expose
    private String modifiedOn;
    @SerializedName("money_receipt_no")
    @Expose
    private String moneyReceiptNo;
    @SerializedName("party_name")
    @Expose
    private String partyName;
    /**
     * pay_amount, amount, discount, sub_total, tax and total_amount are held as text. Gson keeps a
     * JSON number's digits as the String value.
     */
    @SerializedName("pay_amount")
    @Expose
    private String payAmount;
    @SerializedName("pay_type")
    @Expose
    private String payType;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("payment_status_display")
    @Expose
    private String paymentStatusDisplay;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * The JSON key is "Status" with a capital S. Gson matches names case-sensitively, so a
     * lowercase status key would leave this field null.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

}
