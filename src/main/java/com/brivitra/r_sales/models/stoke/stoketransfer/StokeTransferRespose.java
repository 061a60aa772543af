package com.brivitra.r_sales.models.stoke.stoketransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StokeTransferRespose {

    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
