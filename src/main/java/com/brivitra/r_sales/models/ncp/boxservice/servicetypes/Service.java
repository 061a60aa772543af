/*
 * Holds one service type from the service type reply. hashId comes from "hash_id" and title from
 * "title", and each is null when its key is missing.
 */
package com.brivitra.r_sales.models.ncp.boxservice.servicetypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("title")
    @Expose
    private String title;

    public String getHashId() {
        return hashId;
    }

    public String getTitle() {
        return title;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
