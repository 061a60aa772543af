package com.brivitra.r_sales.models.stoke.stoketransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("aaData")
    private List<AaDatum> aaData;

    public List<AaDatum> getAaData() {
        return aaData;
    }
}
