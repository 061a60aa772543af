/*
 * Sits between the reply and its Record, mapping the "record" key; null if the reply omits it.
 */
package com.brivitra.r_sales.models.allreports.deletepaymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("record")
    private Record record;

    public Record getRecord() {
        return record;
    }
}
