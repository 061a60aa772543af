/*
 * Describes one box entry in a box list reply. Gson fills the text fields from their keys, reads
 * services from an array of objects into Service, and reads servicesIds from an array of strings.
 * Ages and dates arrive as text, so the caller must parse them before any arithmetic or
 * comparison.
 */
package com.brivitra.r_sales.models.ncp.boxservice.boxes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Box {

    /**
     * Plain text from the server; this class does not interpret which values mean a request
     * already exists.
     */
    @SerializedName("already_request_status")
    @Expose
    private String alreadyRequestStatus;
    /**
     * boxProductId, categoryId, hashId and requestId are separate identifiers kept as strings;
     * none is converted or checked here.
     */
    @SerializedName("box_product_id")
    @Expose
    private String boxProductId;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    /**
     * maxAge, maxAgeDate and maxAgeDateDisplay are three independent strings. The display form
     * arrives ready-made, so no formatting of maxAgeDate happens here.
     */
    @SerializedName("max_age")
    @Expose
    private String maxAge;
    @SerializedName("max_age_date")
    @Expose
    private String maxAgeDate;
    @SerializedName("max_age_date_display")
    @Expose
    private String maxAgeDateDisplay;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("request_id")
    @Expose
    private String requestId;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    /**
     * Null when the key is absent and empty when the array is empty, so callers iterating it must
     * handle both cases.
     */
    @SerializedName("services")
    @Expose
    private List<Service> services = null;
    /**
     * Held separately from services. No code here keeps the two lists the same length or order, so
     * callers must not assume an index in one matches the same index in the other.
     */
    @SerializedName("services_ids")
    @Expose
    private List<String> servicesIds = null;

    public String getAlreadyRequestStatus() {
        return alreadyRequestStatus;
    }

    public String getBoxProductId() {
        return boxProductId;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getHashId() {
        return hashId;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public String getMaxAgeDate() {
        return maxAgeDate;
    }

    public String getMaxAgeDateDisplay() {
        return maxAgeDateDisplay;
    }

    public String getName() {
        return name;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<String> getServicesIds() {
        return servicesIds;
    }

    public void setAlreadyRequestStatus(String alreadyRequestStatus) {
        this.alreadyRequestStatus = alreadyRequestStatus;
    }

    public void setBoxProductId(String boxProductId) {
        this.boxProductId = boxProductId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxAgeDate(String maxAgeDate) {
        this.maxAgeDate = maxAgeDate;
    }

    public void setMaxAgeDateDisplay(String maxAgeDateDisplay) {
        this.maxAgeDateDisplay = maxAgeDateDisplay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setServicesIds(List<String> servicesIds) {
        this.servicesIds = servicesIds;
    }

}
