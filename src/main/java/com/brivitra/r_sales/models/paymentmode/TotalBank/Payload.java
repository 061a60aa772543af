/*
 * One entry of the TotalBank payload list, filled only by Gson parsing because it has no setters:
 * hash_id becomes hashId and name stays name.
 */
package com.brivitra.r_sales.models.paymentmode.TotalBank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("name")
    private String name;

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }
}
