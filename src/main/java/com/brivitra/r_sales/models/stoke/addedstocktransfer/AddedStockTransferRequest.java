/*
 * Body of an added stock transfer request, built through setters and written by Gson. Each field's
 * @SerializedName gives its snake_case JSON key, for example purchasePrice is written as
 * purchase_price. The class has no getters, so it offers no way to read back the values set on it.
 */
package com.brivitra.r_sales.models.stoke.addedstocktransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class AddedStockTransferRequest {

    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("_csrf")
    private String csrf;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("edit_id")
    private String editId;
    @Expose
    @SerializedName("employee")
    private String employee;
    /**
     * product is a single string and products below is an object; they are separate keys, and
     * setting one leaves the other as it was.
     */
    @Expose
    @SerializedName("product")
    private String product;
    /**
     * A raw Gson JsonObject, so Gson writes its tree as built, with whatever inner keys the caller
     * added; no class checks their names or types.
     */
    @Expose
    @SerializedName("products")
    private JsonObject products;
    @Expose
    @SerializedName("purchase_price")
    private String purchasePrice;
    /**
     * Quantity, tax, total and purchase price are strings sent exactly as set, so any number
     * formatting has to happen before the setter is called.
     */
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("serial_no_ids")
    private String serialNoIds;
    @Expose
    @SerializedName("serial_nos")
    private String serialNos;
    @Expose
    @SerializedName("sub_category")
    private String subCategory;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("transfer_to")
    private String transferTo;

    public void setAction(String action) {
        this.action = action;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Stores the caller's JsonObject itself, not a copy, so adding to that object later changes
     * what gets written.
     */
    public void setProducts(JsonObject products) {
        this.products = products;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNoIds(String serialNoIds) {
        this.serialNoIds = serialNoIds;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }
}
