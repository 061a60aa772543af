/*
 * Request body listing setting keys, sent as the setting_key JSON array.
 */
package com.brivitra.r_sales.models.dashboard.taxsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaxSettingRequest {

    /**
     * Starts null; if it is never set, Gson's default output omits setting_key altogether rather
     * than sending an empty array.
     */
    @SerializedName("setting_key")
    @Expose
    private List<String> settingKey = null;

    public List<String> getSettingKey() {
        return settingKey;
    }

    public void setSettingKey(List<String> settingKey) {
        this.settingKey = settingKey;
    }

}
