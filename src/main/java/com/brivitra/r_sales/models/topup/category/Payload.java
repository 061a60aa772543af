/*
 * One category from the category reply, with getters only: hash_id, title, parent_id and
 * allow_change_price_on_sale.
 */
package com.brivitra.r_sales.models.topup.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * The price-change flag is kept as the server's raw string, so callers compare text instead of
     * testing a boolean.
     */
    @Expose
    @SerializedName("allow_change_price_on_sale")
    private String allowChangePriceOnSale;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("title")
    private String title;

    public String getAllowChangePriceOnSale() {
        return allowChangePriceOnSale;
    }

    public String getHashId() {
        return hashId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }
}
