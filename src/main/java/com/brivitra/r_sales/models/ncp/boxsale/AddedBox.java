/*
 * Holds one added box as a plain mutable record of thirteen string fields and one Box reference,
 * with one getter and one setter per field and no logic between them.
 */
package com.brivitra.r_sales.models.ncp.boxsale;

import com.brivitra.r_sales.models.ncp.boxsale.barcode.Box;

public class AddedBox {

    /**
     * Every string field starts as an empty string rather than null, so a getter whose setter was
     * never called returns "". A setter given null still stores null.
     */
    private String hashId = "";
    private String category="";
    private String box="";
    private String serialNo="";
    private String vcNo="";
    private String categoryId = "";
    private String boxId = "";
    private String serialNoId = "";
    private String type = "";
    private  String productname = "";
    private String productId= "";

    /**
     * Quantities are kept as text, so a caller doing arithmetic must parse them. The empty default
     * is not a number, so Integer.parseInt on an untouched quantity throws NumberFormatException.
     */
    private String allotQty = "";
    private String dispatchQty = "";

    /**
     * The only non-string field has no initializer. It stays null until setBoxDetails is called,
     * so readers must check it for null first.
     */
    private Box boxDetails;

    public String getAllotQty() {
        return allotQty;
    }

    public String getBox() {
        return box;
    }

    public Box getBoxDetails() {
        return boxDetails;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public String getHashId() {
        return hashId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductname() {
        return productname;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSerialNoId() {
        return serialNoId;
    }

    public String getType() {
        return type;
    }

    public String getVcNo() {
        return vcNo;
    }

    /**
     * The parameter name differs from the field, but the value is stored in allotQty unchanged.
     */
    public void setAllotQty(String allocateQty) {
        this.allotQty = allocateQty;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public void setBoxDetails(Box boxDetails) {
        this.boxDetails = boxDetails;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDispatchQty(String qty) {
        this.dispatchQty = qty;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSerialNoId(String serialNoId) {
        this.serialNoId = serialNoId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }
}
