/*
 * Wraps a single "payload" object, not a list, into cashdepositdetails/Payload; null when the
 * reply omits it.
 */
package com.brivitra.r_sales.models.cashdeposit.cashdepositdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashDepositDetailsResponce {

    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
