/*
 * The middle level of the LAPU settings reply, holding only the settings object.
 */
package com.brivitra.r_sales.models.topup.lapusetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("settings")
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }
}
