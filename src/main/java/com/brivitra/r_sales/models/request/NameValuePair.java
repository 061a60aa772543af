/*
 * A name and value that Gson writes as {"name": ..., "value": ...}; the constructor is the only
 * place either field is set, since the class has no setters or getters.
 */
package com.brivitra.r_sales.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NameValuePair {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
