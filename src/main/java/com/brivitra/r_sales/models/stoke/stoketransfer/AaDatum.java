package com.brivitra.r_sales.models.stoke.stoketransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("auth_status")
    private String authStatus;
    @Expose
    @SerializedName("auth_status_display")
    private String authStatusDisplay;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_display")
    private String statusDisplay;
    @Expose
    @SerializedName("stktrans_no")
    private String stktransNo;
    @Expose
    @SerializedName("stock_date")
    private String stockDate;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthStatusDisplay() {
        return authStatusDisplay;
    }

    public String getHashId() {
        return hashId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getStktransNo() {
        return stktransNo;
    }

    public String getStockDate() {
        return stockDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
