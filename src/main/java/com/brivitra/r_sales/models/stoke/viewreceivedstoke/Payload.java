package com.brivitra.r_sales.models.stoke.viewreceivedstoke;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("products")
    private List<Product> products;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("status_display")
    private String statusDisplay;
    @Expose
    @SerializedName("stktrans_no")
    private String stktransNo;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("transfer_date_display")
    private String transferDateDisplay;

    public String getEmployeeName() {
        return employeeName;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getStktransNo() {
        return stktransNo;
    }

    public String getTotal() {
        return total;
    }

    public String getTransferDateDisplay() {
        return transferDateDisplay;
    }
}
