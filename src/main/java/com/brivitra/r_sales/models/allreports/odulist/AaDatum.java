/*
 * Describes one row of the outdoor-unit list report as Gson reads it, pairing a party name and
 * hash id with a loosely typed "boxes" value.
 */
package com.brivitra.r_sales.models.allreports.odulist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a map for an object, a list for
     * an array, a Double for a number, or a String. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("boxes")
    private Object boxes;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("party_name")
    private String partyName;

    public Object getBoxes() {
        return boxes;
    }

    public String getHashId() {
        return hashId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setBoxes(Object boxes) {
        this.boxes = boxes;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
