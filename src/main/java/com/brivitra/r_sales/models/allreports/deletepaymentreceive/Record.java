/*
 * Gson model of the single record inside this package's Payload: amount, party, invoice, pay type
 * and hash id as strings, plus cheque, online and denomination parts typed by the
 * accessories.details package. All fields are filled only by deserialisation and exposed read-only
 * through getters.
 */
package com.brivitra.r_sales.models.allreports.deletepaymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Record {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("cheque_detail")
    private com.brivitra.r_sales.models.allreports.accessories.details.ChequeDetail chequeDetail;
    /**
     * Uses accessories.details.Denomination, not the collection package's Denomination of the same
     * simple name, hence the fully qualified type.
     */
    @Expose
    @SerializedName("denominations")
    private List<com.brivitra.r_sales.models.allreports.accessories.details.Denomination> denominations;
    /**
     * Opaque identifier string taken as sent; nothing here checks or changes it.
     */
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("online_detail")
    private com.brivitra.r_sales.models.allreports.accessories.details.OnlineDetail onlineDetail;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    /**
     * Free-form text; nothing here ties its value to which of cheque_detail, online_detail or
     * denominations is filled.
     */
    @Expose
    @SerializedName("pay_type")
    private String payType;

    public String getAmount() {
        return amount;
    }

    public com.brivitra.r_sales.models.allreports.accessories.details.ChequeDetail getChequeDetail() {
        return chequeDetail;
    }

    public List<com.brivitra.r_sales.models.allreports.accessories.details.Denomination> getDenominations() {
        return denominations;
    }

    public String getHashId() {
        return hashId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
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
}
