package com.brivitra.r_sales.models.stoke.viewreceivedstoke;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewReceivedStokeResponse {

    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
