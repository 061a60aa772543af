/*
 * Gson target for the category reply; payload parses into a list of this package's Payload, or
 * stays null if the key is absent.
 */
package com.brivitra.r_sales.models.topup.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponce {

    @Expose
    @SerializedName("payload")
    private List<Payload> payload;

    public List<Payload> getPayload() {
        return payload;
    }
}
