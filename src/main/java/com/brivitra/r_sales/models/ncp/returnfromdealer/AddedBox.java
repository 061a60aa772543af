/*
 * Plain holder with no Gson annotations that pairs a productlist Box with serial number, box,
 * product and quantity strings. All values move through its getters and setters.
 */
package com.brivitra.r_sales.models.ncp.returnfromdealer;

import com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.Box;

public class AddedBox {


    /**
     * Every String field starts as an empty string, so its getter returns an empty string rather
     * than null until a setter runs. Passing null to a setter makes that getter return null.
     */
    private String hashId = "";
    /**
     * Unlike the string fields, this has no initializer, so getBoxDetails returns null until
     * setBoxDetails is called with a Box from the product list reply.
     */
    private Box boxDetails;

    private String box = "";
    private String serialNo = "";
    private String vcNo = "";
    private String boxId = "";
    private String serialNoId = "";
    private String type = "";
    private String productname = "";
    private String productId = "";
    /**
     * Quantities are kept as text with an empty default, so code that compares allotQty and
     * dispatchQty must parse them. It must also handle the empty string before calling
     * Integer.parseInt, which throws NumberFormatException on empty input.
     */
    private String allotQty = "";
    private String dispatchQty = "";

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


    public void setAllotQty(String allotQty) {
        this.allotQty = allotQty;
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

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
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
