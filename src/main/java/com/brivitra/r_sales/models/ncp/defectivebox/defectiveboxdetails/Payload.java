/*
 * Wraps the "request" object into this package's Request; getRequest returns null when the reply
 * omits it.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("request")
    private Request request;

    public Request getRequest() {
        return request;
    }
}
