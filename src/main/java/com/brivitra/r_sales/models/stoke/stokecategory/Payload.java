/*
 * Describes one category entry: its title, code, hash id, parent id and two more values. All of
 * these are kept as String and bound by Gson from the JSON key in each annotation, and the
 * accessors only read and write the fields.
 */
package com.brivitra.r_sales.models.stoke.stokecategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Held as text, not boolean, so a caller decides how to read the value and must guard against
     * null when the key is absent.
     */
    @Expose
    @SerializedName("allow_change_price_on_sale")
    private String allowChangePriceOnSale;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("is_system_defined")
    private String isSystemDefined;
    /**
     * Parent id as text; null when the JSON omits it, which the class does not distinguish from
     * any other missing value.
     */
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("title")
    private String title;

    public String getAllowChangePriceOnSale() {
        return allowChangePriceOnSale;
    }

    public String getCode() {
        return code;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIsSystemDefined() {
        return isSystemDefined;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setAllowChangePriceOnSale(String allowChangePriceOnSale) {
        this.allowChangePriceOnSale = allowChangePriceOnSale;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIsSystemDefined(String isSystemDefined) {
        this.isSystemDefined = isSystemDefined;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
