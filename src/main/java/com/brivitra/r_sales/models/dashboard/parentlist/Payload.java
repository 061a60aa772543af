/*
 * One entry of the parent list: hash_id, title and slug strings, each null when its key is absent.
 */
package com.brivitra.r_sales.models.dashboard.parentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * hashId maps to hash_id; no conversion is applied, so values pass through exactly as
     * received.
     */
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("slug")
    @Expose
    private String slug;

    public String getHashId() {
        return hashId;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
