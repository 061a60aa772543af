/*
 * Callers fill it through the two setters and Gson writes it as an object with "name" and "value";
 * since both are strings, even numeric values are sent as text.
 */
package com.brivitra.r_sales.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name/value filter entry of a list request.
 */
public class RequestObject {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
