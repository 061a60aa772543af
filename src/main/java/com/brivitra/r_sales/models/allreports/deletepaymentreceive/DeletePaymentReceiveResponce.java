/*
 * Gson model of a reply carrying a numeric code, a message and this package's Payload, which in
 * turn holds one Record.
 */
package com.brivitra.r_sales.models.allreports.deletepaymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletePaymentReceiveResponce {

    /**
     * Boxed Integer: null when absent, so unboxing it to int would throw.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Payload getPayload() {
        return payload;
    }
}
