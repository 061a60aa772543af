/*
 * Groups the cash count as a JSON object with keys "0" to "9" rather than an array, each key bound
 * by @SerializedName to its own slot field. Slots 0 to 7 use the numbered Denomination classes,
 * which share one shape. Slots 8 and 9 are typed DenominationLine and DenominationRow.
 */
package com.brivitra.r_sales.models.paymentcollection.paymentreceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Denominations {

    /**
     * A row's slot is fixed by its key, not by its position in the JSON. A key "3" that appears
     * first still fills denomination3.
     */
    @Expose
    @SerializedName("0")
    private Denomination0 denomination0;
    @Expose
    @SerializedName("1")
    private Denomination1 denomination1;
    @Expose
    @SerializedName("2")
    private Denomination2 denomination2;
    @Expose
    @SerializedName("3")
    private Denomination3 denomination3;
    @Expose
    @SerializedName("4")
    private Denomination4 denomination4;
    @Expose
    @SerializedName("5")
    private Denomination5 denomination5;
    @Expose
    @SerializedName("6")
    private Denomination6 denomination6;
    @Expose
    @SerializedName("7")
    private Denomination7 denomination7;
    /**
     * Only slot 8's type breaks the numbered pattern. Its key and accessor names still follow the
     * index: getDenomination8 and setDenomination8.
     */
    @Expose
    @SerializedName("8")
    private DenominationLine denomination8;
    @Expose
    @SerializedName("9")
    private DenominationRow denomination9;

    /**
     * Each getter returns null for a slot that was never set or whose key was absent, so callers
     * adding up a total must skip nulls. With Gson's default settings, a null slot is also left
     * out when the object is written.
     */
    public Denomination0 getDenomination0() {
        return denomination0;
    }

    public Denomination1 getDenomination1() {
        return denomination1;
    }

    public Denomination2 getDenomination2() {
        return denomination2;
    }

    public Denomination3 getDenomination3() {
        return denomination3;
    }

    public Denomination4 getDenomination4() {
        return denomination4;
    }

    public Denomination5 getDenomination5() {
        return denomination5;
    }

    public Denomination6 getDenomination6() {
        return denomination6;
    }

    public Denomination7 getDenomination7() {
        return denomination7;
    }

    public DenominationLine getDenomination8() {
        return denomination8;
    }

    public DenominationRow getDenomination9() {
        return denomination9;
    }

    public void setDenomination0(Denomination0 denomination0) {
        this.denomination0 = denomination0;
    }

    public void setDenomination1(Denomination1 denomination1) {
        this.denomination1 = denomination1;
    }

    public void setDenomination2(Denomination2 denomination2) {
        this.denomination2 = denomination2;
    }

    public void setDenomination3(Denomination3 denomination3) {
        this.denomination3 = denomination3;
    }

    public void setDenomination4(Denomination4 denomination4) {
        this.denomination4 = denomination4;
    }

    public void setDenomination5(Denomination5 denomination5) {
        this.denomination5 = denomination5;
    }

    public void setDenomination6(Denomination6 denomination6) {
        this.denomination6 = denomination6;
    }

    public void setDenomination7(Denomination7 denomination7) {
        this.denomination7 = denomination7;
    }

    public void setDenomination8(DenominationLine denomination8) {
        this.denomination8 = denomination8;
    }

    public void setDenomination9(DenominationRow denomination9) {
        this.denomination9 = denomination9;
    }
}
