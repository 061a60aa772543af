package com.brivitra.r_sales.models.allreports.accessories.details;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One product line in a details payload. Price, quantity, discount, tax and totals are all
 * strings. No line total is derived here, so any calculation must parse them first.
 */
public class Product {


    @a_2
    @c_2("code")
    private String code;
    /**
     * discount and productDiscount are separate fields, and discountType is text. Nothing here
     * applies the type to either value.
     */
    @a_2
    @c_2("discount")
    private String discount;
    @a_2
    @c_2("discount_type")
    private String discountType;
    @a_2
    @c_2("hash_id")
    private String hashId;
    /**
     * incentive and incentiveType are likewise stored as received and never combined.
     */
    @a_2
    @c_2("incentive")
    private String incentive;
    @a_2
    @c_2("incentive_type")
    private String incentiveType;
    /**
     * A String, not a boolean. Its accepted values are not checked here.
     */
    @a_2
    @c_2("is_applicable_for_ncp")
    private String isApplicableForNcp;
    @a_2
    @c_2("price")
    private String price;
    @a_2
    @c_2("product_discount")
    private String productDiscount;
    @a_2
    @c_2("product_id")
    private String productId;
    @a_2
    @c_2("product_name")
    private String productName;
    @a_2
    @c_2("quantity")
    private String quantity;
    /**
     * serialNo and stockSerialId are independent strings with no link enforced between them.
     */
    @a_2
    @c_2("serial_no")
    private String serialNo;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("stock_serial_id")
    private String stockSerialId;
    @a_2
    @c_2("sub_total")
    private String subTotal;
    /**
     * Both tax and taxAmount are kept. Nothing here checks one against the other or against
     * subTotal.
     */
    @a_2
    @c_2("tax")
    private String tax;
    @a_2
    @c_2("tax_amount")
    private String taxAmount;
    @a_2
    @c_2("total_amount")
    private String totalAmount;

    public String getCode() {
        return code;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIncentive() {
        return incentive;
    }

    public String getIncentiveType() {
        return incentiveType;
    }

    public String getIsApplicableForNcp() {
        return isApplicableForNcp;
    }

    public String getPrice() {
        return price;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStockSerialId() {
        return stockSerialId;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public void setIncentiveType(String incentiveType) {
        this.incentiveType = incentiveType;
    }

    public void setIsApplicableForNcp(String isApplicableForNcp) {
        this.isApplicableForNcp = isApplicableForNcp;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductDiscount(String productDiscount) {
        this.productDiscount = productDiscount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockSerialId(String stockSerialId) {
        this.stockSerialId = stockSerialId;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


}
