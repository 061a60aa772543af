/*
 * Holds the accessory balance delivered under the accessory_balance key.
 */
package com.brivitra.r_sales.models.dashboard.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Kept as a String, so a numeric JSON value arrives as its text (150.5 becomes "150.5"), and
     * any arithmetic needs parsing first.
     */
    @SerializedName("accessory_balance")
    @Expose
    private String accessoryBalance;

    public String getAccessoryBalance() {
        return accessoryBalance;
    }

    public void setAccessoryBalance(String accessoryBalance) {
        this.accessoryBalance = accessoryBalance;
    }
}
