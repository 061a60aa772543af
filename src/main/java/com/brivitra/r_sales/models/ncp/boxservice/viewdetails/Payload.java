/*
 * Holds one Service under the "service" key, readable and, through setService, replaceable after
 * deserialisation.
 */
package com.brivitra.r_sales.models.ncp.boxservice.viewdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("service")
    @Expose
    private Service service;

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }
}
