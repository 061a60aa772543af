/*
 * Represents one service on a box, read by Gson from an element of the box's services array as a
 * hash_id paired with a title.
 */
package com.brivitra.r_sales.models.ncp.boxservice.boxes;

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
