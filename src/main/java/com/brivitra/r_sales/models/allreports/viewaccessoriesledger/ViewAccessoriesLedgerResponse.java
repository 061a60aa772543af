package com.brivitra.r_sales.models.allreports.viewaccessoriesledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewAccessoriesLedgerResponse {

    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
