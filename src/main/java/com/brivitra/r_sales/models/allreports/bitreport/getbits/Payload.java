/*
 * One entry of the GetBitResponce payload list, pairing a bit_name with its hash_id. Both stay
 * null when their keys are missing from the JSON.
 */
package com.brivitra.r_sales.models.allreports.bitreport.getbits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("bit_name")
    private String bitName;
    @Expose
    @SerializedName("hash_id")
    private String hashId;

    public String getBitName() {
        return bitName;
    }

    public String getHashId() {
        return hashId;
    }

    public void setBitName(String bitName) {
        this.bitName = bitName;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

}
