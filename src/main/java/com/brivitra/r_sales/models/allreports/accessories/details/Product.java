/*
 * Represents one line of the products list in the sale detail payload. It holds identifiers, name,
 * code, serial data, quantity, price, discount, incentive, tax figures and status, all bound by
 * Gson into Strings. The accessors store and return values unchanged and no total is computed
 * here, so any arithmetic on quantity, price, discount or tax happens in the caller after parsing.
 */
package com.brivitra.r_sales.models.allreports.accessories.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {


    @Expose
    @SerializedName("code")
    private String code;
    /**
     * discount and product_discount are separate keys with separate fields, and discount_type sits
     * beside discount. This class applies no type to the figure, so how discount_type alters
     * discount is left to the code that reads both.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * incentive and incentive_type are stored the same way, as text, and this class does not
     * combine them.
     */
    @Expose
    @SerializedName("incentive")
    private String incentive;
    @Expose
    @SerializedName("incentive_type")
    private String incentiveType;
    /**
     * is_applicable_for_ncp is a String: a JSON true arrives as "true" and a 1 as "1", so a test
     * must match the server's form exactly and check for null first.
     */
    @Expose
    @SerializedName("is_applicable_for_ncp")
    private String isApplicableForNcp;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("product_discount")
    private String productDiscount;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * quantity and price come as text: with "2" and "150.00", Integer.parseInt and new BigDecimal
     * give 2 and 150.00. Neither value is checked here for being blank or negative.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;
    /**
     * serial_no and stock_serial_id are independent Strings; nothing here ties a serial to a stock
     * record.
     */
    @Expose
    @SerializedName("serial_no")
    private String serialNo;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("stock_serial_id")
    private String stockSerialId;
    @Expose
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("tax")
    private String tax;
    /**
     * tax and tax_amount are two fields filled from two keys. The class never derives one from the
     * other, so both must be read from the response as sent.
     */
    @Expose
    @SerializedName("tax_amount")
    private String taxAmount;
    @Expose
    @SerializedName("total_amount")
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
