/*
 * A plain holder for one added stock line: product and sub-category ids and names, quantity,
 * serial numbers, tax, MRP and total, each stored as a String and read or written through its
 * accessors. It has no Gson annotations, so under Gson's default naming its JSON keys are the
 * field names exactly as written, stock_type included.
 */
package com.brivitra.r_sales.models.stoke;

public class AddedStoke {

    private String employeeId;
    private String hashId;
    private String mrp;
    private String productId;
    private String productName;
    /**
     * Quantity is text, so code doing arithmetic must parse it and decide what a blank or
     * non-numeric value means.
     */
    private String qty;
    /**
     * Serial number ids and serial numbers are each a single String, not a list, so several
     * serials share one string in whatever form the writer and reader agree on.
     */
    private String serialNoIds;
    private String serialNos;
    private String stock_type;
    private String subCategory;
    private String subCategoryId;
    /**
     * Tax, MRP and total are text as well, and nothing here keeps total consistent with qty, mrp
     * or tax.
     */
    private String tax;
    private String total;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSerialNoIds() {
        return serialNoIds;
    }

    public void setSerialNoIds(String serialNoIds) {
        this.serialNoIds = serialNoIds;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
