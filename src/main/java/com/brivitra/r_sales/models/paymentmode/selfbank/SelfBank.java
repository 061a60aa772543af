/*
 * Gson target for the self-bank reply, which keeps only the payload array; Gson drops any other
 * top-level key in the JSON.
 */
package com.brivitra.r_sales.models.paymentmode.selfbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfBank {

    @Expose
    @SerializedName("payload")
    private List<Payload> payload;

    public List<Payload> getPayload() {
        return payload;
    }
}
