/*
 * Request body with only a hash_id, which Gson writes as {"hash_id": ...}. By default Gson omits a
 * null hashId unless it is built to serialize nulls.
 */
package com.brivitra.r_sales.models.allreports.party;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyDetailRequest {

    @SerializedName("hash_id")
    @Expose
    private String hashId;

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

}
