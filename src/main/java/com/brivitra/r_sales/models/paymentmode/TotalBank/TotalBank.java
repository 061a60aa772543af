/*
 * Gson target for the total-bank reply: a message string and a payload array whose elements parse
 * into this package's Payload.
 */
package com.brivitra.r_sales.models.paymentmode.TotalBank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalBank {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("payload")
    private List<Payload> payload;

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no payload key, so check it before looping.
     */
    public List<Payload> getPayload() {
        return payload;
    }
}
