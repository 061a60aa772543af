/*
 * Describes one entry from the payload array of a category reply. Gson fills every field from its
 * JSON key, and every value arrives as a String, including flags, counts and ids, so callers
 * convert them themselves.
 */
package com.brivitra.r_sales.models.ncp.boxsale.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * The audit fields from addedBy through modifiedOn are kept as raw strings, exactly as the
     * server sent them.
     */
    @SerializedName("added_by")
    @Expose
    private String addedBy;
    @SerializedName("added_on")
    @Expose
    private String addedOn;
    /**
     * Kept as text rather than a boolean, so a check on it must compare string values; the values
     * the server sends are not defined here.
     */
    @SerializedName("can_add_products_in_box")
    @Expose
    private String canAddProductsInBox;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Paired with deletedOn; both are plain strings passed through unchanged, and no date parsing
     * is done here.
     */
    @SerializedName("deleted_by")
    @Expose
    private String deletedBy;
    @SerializedName("deleted_on")
    @Expose
    private String deletedOn;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    /**
     * A text flag, not a boolean. A missing key leaves it null, so a string comparison should put
     * the literal on the left or check for null first.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("modified_by")
    @Expose
    private String modifiedBy;
    @SerializedName("modified_on")
    @Expose
    private String modifiedOn;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A count sent as text. Turning it into a number, for example with Integer.parseInt, throws
     * NumberFormatException on null, empty or non-digit values, so callers must parse it with
     * care.
     */
    @SerializedName("total_boxes")
    @Expose
    private String totalBoxes;
    @SerializedName("z_firmsid_pk")
    @Expose
    private String zFirmsidPk;
    @SerializedName("z_ncpcategoriesid_pk")
    @Expose
    private String zNcpcategoriesidPk;

    public String getAddedBy() {
        return addedBy;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getCanAddProductsInBox() {
        return canAddProductsInBox;
    }

    public String getCode() {
        return code;
    }

    public String getDeletedBy() {
        return deletedBy;
    }

    public String getDeletedOn() {
        return deletedOn;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalBoxes() {
        return totalBoxes;
    }

    public String getZFirmsidPk() {
        return zFirmsidPk;
    }

    public String getZNcpcategoriesidPk() {
        return zNcpcategoriesidPk;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setCanAddProductsInBox(String canAddProductsInBox) {
        this.canAddProductsInBox = canAddProductsInBox;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeletedBy(String deletedBy) {
        this.deletedBy = deletedBy;
    }

    public void setDeletedOn(String deletedOn) {
        this.deletedOn = deletedOn;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalBoxes(String totalBoxes) {
        this.totalBoxes = totalBoxes;
    }

    public void setZFirmsidPk(String zFirmsidPk) {
        this.zFirmsidPk = zFirmsidPk;
    }

    public void setZNcpcategoriesidPk(String zNcpcategoriesidPk) {
        this.zNcpcategoriesidPk = zNcpcategoriesidPk;
    }

}
