/*
 * Describes one history row of the accessory details report. Each field, including the quantities
 * and timestamps, is a String that Gson fills from the snake_case key shown, so any parsing falls
 * to the caller. The simple name AaDatum matches the class in the parent odulist package, so the
 * import or package decides which row type a list holds.
 */
package com.brivitra.r_sales.models.allreports.odulist.accessorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("added_by_display")
    private String addedByDisplay;
    @Expose
    @SerializedName("added_on")
    private String addedOn;
    /**
     * Allotted and dispatched quantities are text; to total them, parse each one first, for
     * example "4" and "2" give 6, and treat null or empty values explicitly.
     */
    @Expose
    @SerializedName("allot_qty")
    private String allotQty;
    /**
     * The "crdb" value is kept as the raw string from the JSON, with no mapping or checks.
     */
    @Expose
    @SerializedName("crdb")
    private String crdb;
    @Expose
    @SerializedName("dispatch_qty")
    private String dispatchQty;
    /**
     * Both timestamps stay as the server sent them, so sorting them as strings is only correct
     * when the format sorts lexically.
     */
    @Expose
    @SerializedName("modified_on")
    private String modifiedOn;
    @Expose
    @SerializedName("ref_type")
    private String refType;
    @Expose
    @SerializedName("reference")
    private String reference;

    /**
     * Each accessor below only reads or assigns its field, with no conversion.
     */
    public String getAddedByDisplay() {
        return addedByDisplay;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getAllotQty() {
        return allotQty;
    }

    public String getCrdb() {
        return crdb;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getRefType() {
        return refType;
    }

    public String getReference() {
        return reference;
    }

    public void setAddedByDisplay(String addedByDisplay) {
        this.addedByDisplay = addedByDisplay;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setAllotQty(String allotQty) {
        this.allotQty = allotQty;
    }

    public void setCrdb(String crdb) {
        this.crdb = crdb;
    }

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
