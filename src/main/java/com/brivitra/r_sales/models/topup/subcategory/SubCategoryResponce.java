/*
 * Gson target for the sub-category reply: the payload array parsed into this package's Payload, or
 * null if the key is absent.
 */
package com.brivitra.r_sales.models.topup.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryResponce {

    @Expose
    @SerializedName("payload")
    private List<Payload> payload;

    public List<Payload> getPayload() {
        return payload;
    }
}
