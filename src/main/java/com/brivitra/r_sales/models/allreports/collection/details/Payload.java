/*
 * Gson model of one collection record's body: the JSON object under "payload" fills these
 * read-only fields, and each getter hands its value back untouched. Amount, date and the number
 * fields stay strings, so callers parse them and must expect null for any key the reply omits.
 * Cheque and online details are typed by the accessories.details package, while the denomination
 * list uses this package's Denomination entries.
 */
package com.brivitra.r_sales.models.allreports.collection.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Kept as text, so arithmetic needs parsing first, and a missing key yields null rather than
     * zero.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Reuses the accessories.details ChequeDetail type, so a change there alters how this key
     * deserialises.
     */
    @Expose
    @SerializedName("cheque_detail")
    private com.brivitra.r_sales.models.allreports.accessories.details.ChequeDetail chequeDetail;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Null, not empty, when the reply has no "denominations" key; a present but empty array gives
     * an empty list.
     */
    @Expose
    @SerializedName("denominations")
    private List<Denomination> denominations;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("money_receipt_no")
    private String moneyReceiptNo;
    @Expose
    @SerializedName("office_no")
    private String officeNo;
    @Expose
    @SerializedName("online_detail")
    private com.brivitra.r_sales.models.allreports.accessories.details.OnlineDetail onlineDetail;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("pay_type")
    private String payType;
    /**
     * Shown as sent; no status value is derived from it here.
     */
    @Expose
    @SerializedName("payment_status_display")
    private String paymentStatusDisplay;
    @Expose
    @SerializedName("remark")
    private String remark;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public com.brivitra.r_sales.models.allreports.accessories.details.ChequeDetail getChequeDetail() {
        return chequeDetail;
    }

    public String getDate() {
        return date;
    }

    public List<Denomination> getDenominations() {
        return denominations;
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

    public com.brivitra.r_sales.models.allreports.accessories.details.OnlineDetail getOnlineDetail() {
        return onlineDetail;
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

    public String getRemark() {
        return remark;
    }
}
