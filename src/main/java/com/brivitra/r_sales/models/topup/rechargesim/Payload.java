/*
 * Payload of the recharge SIM reply: the list under recharge_sim, with each element parsed into
 * RechargeSim, or null if the key is absent.
 */
package com.brivitra.r_sales.models.topup.rechargesim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("recharge_sim")
    private List<RechargeSim> rechargeSim;

    public List<RechargeSim> getRechargeSim() {
        return rechargeSim;
    }
}
