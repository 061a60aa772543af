/*
 * A name/value pair that Gson writes under the keys "name" and "value"; it has only setters, so it
 * is built for sending.
 */
package com.brivitra.r_sales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SerializedObject {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
