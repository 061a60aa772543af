package com.brivitra.r_sales.models.stoke.stokecategory;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One stock category. Flag-like fields such as the price-change and system-defined markers are
 * plain strings, with no boolean conversion here, so compare their values as text.
 */
public class Payload {

    @a_2
    @c_2("allow_change_price_on_sale")
    private String allowChangePriceOnSale;
    @a_2
    @c_2("code")
    private String code;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("is_system_defined")
    private String isSystemDefined;
    @a_2
    @c_2("parent_id")
    private String parentId;
    @a_2
    @c_2("title")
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

    /**
     * The parent id is text and may be null when unset. Nothing here checks that it refers to an
     * existing category.
     */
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
