/*
 * Wraps the payload object's lapus key as a raw, untyped value.
 */
package com.brivitra.r_sales.models.topup.partylapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Gson turns a JSON array here into a List and a JSON object into a Map, so callers inspect
     * and cast the value.
     */
    @Expose
    @SerializedName("lapus")
    private Object lapus =null;

    public Object getLapus() {
        return lapus;
    }

    public void setLapus(Object lapus) {
        this.lapus = lapus;
    }

}
