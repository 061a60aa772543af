/*
 * Gson model of named settings. Each setting is a String bound to a snake_case key, and four of
 * the keys start with an underscore. Every field starts as the empty string.
 */
package com.brivitra.r_sales.models.dashboard.taxsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * Gson builds the object through the class's implicit no-arg constructor, so these
     * initializers run and a key missing from the JSON leaves "" in place; an explicit JSON null
     * still overwrites the field with null.
     */
    @SerializedName("_current_day")
    @Expose
    private String currentDay = "";
    /**
     * Values are kept as text with no conversion, so a JSON boolean true is stored as the string
     * "true" and any comparison is textual.
     */
    @SerializedName("_lapu_has_discount_or_commission")
    @Expose
    private String lapuHasDiscountOrCommission = "";
    @SerializedName("_sale_tax_setting")
    @Expose
    private String saleTaxSetting = "";
    /**
     * The _fse and _dse keys feed separate fields, so swapping the two annotation strings would
     * silently swap the two settings.
     */
    @SerializedName("enable_online_payment_for_fse")
    @Expose
    private String enableOnlinePaymentForFse = "";
    @SerializedName("enable_online_payment_for_dse")
    @Expose
    private String enableOnlinePaymentForDse = "";
    @SerializedName("populate_current_date_as_default_date")
    @Expose
    private String populateCurrentDateAsDefaultDate = "";
    @SerializedName("tax_reverse_in_discount")
    @Expose
    private String taxReverseInDiscount = "";
    /**
     * Paired with currentDay; both are copied as received, and no date parsing or format check
     * happens here.
     */
    @SerializedName("_current_day_system_format")
    @Expose
    private String currentDaySystemFormat = "";


    public String getCurrentDay() {
        return currentDay;
    }

    public String getCurrentDaySystemFormat() {
        return currentDaySystemFormat;
    }

    public String getEnableOnlinePaymentForDse() {
        return enableOnlinePaymentForDse;
    }

    public String getEnableOnlinePaymentForFse() {
        return enableOnlinePaymentForFse;
    }

    public String getLapuHasDiscountOrCommission() {
        return lapuHasDiscountOrCommission;
    }

    public String getPopulateCurrentDateAsDefaultDate() {
        return populateCurrentDateAsDefaultDate;
    }

    public String getSaleTaxSetting() {
        return saleTaxSetting;
    }

    public String getTaxReverseInDiscount() {
        return taxReverseInDiscount;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setCurrentDaySystemFormat(String currentDaySystemFormat) {
        this.currentDaySystemFormat = currentDaySystemFormat;
    }

    public void setEnableOnlinePaymentForDse(String enableOnlinePaymentForDse) {
        this.enableOnlinePaymentForDse = enableOnlinePaymentForDse;
    }

    public void setEnableOnlinePaymentForFse(String enableOnlinePaymentForFse) {
        this.enableOnlinePaymentForFse = enableOnlinePaymentForFse;
    }

    public void setLapuHasDiscountOrCommission(String lapuHasDiscountOrCommission) {
        this.lapuHasDiscountOrCommission = lapuHasDiscountOrCommission;
    }

    public void setPopulateCurrentDateAsDefaultDate(String populateCurrentDateAsDefaultDate) {
        this.populateCurrentDateAsDefaultDate = populateCurrentDateAsDefaultDate;
    }

    public void setSaleTaxSetting(String saleTaxSetting) {
        this.saleTaxSetting = saleTaxSetting;
    }

    public void setTaxReverseInDiscount(String taxReverseInDiscount) {
        this.taxReverseInDiscount = taxReverseInDiscount;
    }
}
