/*
 * Gson target for the LAPU settings reply; the value sits under payload, then settings, then
 * _lapu_has_discount_or_commission.
 */
package com.brivitra.r_sales.models.topup.lapusetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LapuSettingResponce {

    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
