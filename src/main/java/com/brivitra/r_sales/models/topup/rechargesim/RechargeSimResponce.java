/*
 * Gson target for the recharge SIM reply, with the object under payload parsed into this package's
 * Payload.
 */
package com.brivitra.r_sales.models.topup.rechargesim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeSimResponce {

    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
