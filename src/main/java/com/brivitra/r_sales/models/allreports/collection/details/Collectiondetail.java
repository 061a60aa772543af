/*
 * Wraps the JSON key "payload" into this package's Payload; getPayload returns null when the reply
 * lacks that key.
 */
package com.brivitra.r_sales.models.allreports.collection.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Collectiondetail {

    @Expose
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
