/*
 * Holds one box entry from a JSON reply as Gson maps it. Each field is filled from the snake_case
 * key named in its @SerializedName. The setters only assign, so code can build or change an entry
 * by hand without any checks.
 */
package com.brivitra.r_sales.models.ncp.boxservice.boxproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Box {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stays null rather than empty when the JSON has no "services" key. Each element is read as a
     * Service of this package, with its own hash_id and title.
     */
    @SerializedName("services")
    @Expose
    private java.util.List<Service> services = null;
    /**
     * Read in JSON order from "services_ids". Nothing here ties these ids to the hashId values
     * inside services, so the two lists can differ in length or content.
     */
    @SerializedName("services_ids")
    @Expose
    private java.util.List<String> servicesIds = null;

    public String getCategoryId() {
        return categoryId;
    }

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }

    public java.util.List<Service> getServices() {
        return services;
    }

    public java.util.List<String> getServicesIds() {
        return servicesIds;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setHashId(String hashId) {
            this.hashId = hashId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServices(java.util.List<Service> services) {
        this.services = services;
    }

    public void setServicesIds(java.util.List<String> servicesIds) {
        this.servicesIds = servicesIds;
    }

}
