/*
 * Holds one product line of an accessories sale entirely as strings: identity, quantity, pricing,
 * discount, tax, amounts, serial numbers and stock id. Values go in only through setters, and
 * nothing here parses, checks or recomputes them, so callers must keep quantity, price, discount,
 * tax and the total and net amounts consistent themselves.
 */
package com.brivitra.r_sales.models.accessoriessale;

public class AddedProduct {
    private String productId;
    private String productName;
    private String quantity;
    private String price;
    private String discount;
    private String tax;
    private String totalAmount;
    private String netAmount;
    private String perPieceDis;
    /**
     * The only field with a default, so it reads as "" before setProductType is called, while
     * every other getter returns null until set.
     */
    private String productType = "";
    private String discountType;
    /**
     * Stored next to tax as a separate value, and neither is derived from the other here.
     */
    private String actualTax;
    /**
     * Serial ids and serial numbers are each one string, so several serials fit only if a caller
     * packs them into a single value and unpacks them on reading.
     */
    private String serialNoIds;
    private String serialNos;
    private String stockId;

    public String getActualTax() {
        return actualTax;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getPerPieceDis() {
        return perPieceDis;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSerialNoIds() {
        return serialNoIds;
    }

    public String getSerialNos() {
        return serialNos;
    }

    public String getStockId() {
        return stockId;
    }

    public String getTax() {
        return tax;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setActualTax(String actualTax) {
        this.actualTax = actualTax;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setPerPieceDis(String perPieceDis) {
        this.perPieceDis = perPieceDis;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSerialNoIds(String serialNoIds) {
        this.serialNoIds = serialNoIds;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * Set independently of netAmount, so a later change to price or quantity leaves this value
     * stale until it is reassigned.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
