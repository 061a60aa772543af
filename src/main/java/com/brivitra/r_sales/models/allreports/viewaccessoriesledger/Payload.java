package com.brivitra.r_sales.models.allreports.viewaccessoriesledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("cheque_detail")
    private com.brivitra.r_sales.models.allreports.accessories.details.ChequeDetail chequeDetail;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("denominations")
    private List<com.brivitra.r_sales.models.allreports.accessories.details.Denomination> denominations;
    @Expose
    @SerializedName("discount")
    private String discount;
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
    @SerializedName("pay_amount")
    private String payAmount;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("products")
    private List<Product> products;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getAddress() {
        return address;
    }

    public com.brivitra.r_sales.models.allreports.accessories.details.ChequeDetail getChequeDetail() {
        return chequeDetail;
    }

    public String getDate() {
        return date;
    }

    public List<com.brivitra.r_sales.models.allreports.accessories.details.Denomination> getDenominations() {
        return denominations;
    }

    public String getDiscount() {
        return discount;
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

    public String getPayAmount() {
        return payAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getRemark() {
        return remark;
    }

    public String getTax() {
        return tax;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
