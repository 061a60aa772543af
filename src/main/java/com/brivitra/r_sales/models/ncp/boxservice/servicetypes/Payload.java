/*
 * Maps the "services" array to a list of this package's Service entries; null when the key is
 * absent.
 */
package com.brivitra.r_sales.models.ncp.boxservice.servicetypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("services")
    private List<Service> services;

    public List<Service> getServices() {
        return services;
    }
}
