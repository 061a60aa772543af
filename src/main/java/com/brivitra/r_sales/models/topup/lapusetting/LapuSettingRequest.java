/*
 * Request body for LAPU settings: the setting keys to fetch, written as a JSON array under
 * setting_key, plus _current_day_system_format.
 */
package com.brivitra.r_sales.models.topup.lapusetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LapuSettingRequest {

    /**
     * An Integer rather than an int, so it stays null until it is set.
     */
    @Expose
    @SerializedName("_current_day_system_format")
    private Integer currentDaySystemFormat;
    @Expose
    @SerializedName("setting_key")
    private List<String> settingKey;

    public void setCurrentDaySystemFormat(Integer currentDaySystemFormat) {
        this.currentDaySystemFormat = currentDaySystemFormat;
    }

    public void setSettingKey(List<String> settingKey) {
        this.settingKey = settingKey;
    }
}
