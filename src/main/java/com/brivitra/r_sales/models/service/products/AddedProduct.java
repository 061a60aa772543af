/*
 * Holds one product line entirely as strings: product and stock ids, a display name, quantity,
 * price, discount settings, serial number text, and tax and amount figures. Each value is written
 * and read only through its own setter and getter, and no method parses, checks or derives one
 * value from another.
 */
package com.brivitra.r_sales.models.service.products;

public class AddedProduct {
    private String productId;
    private String stockId;
    private String productName;
    /**
     * Every field is a String, so quantity and all money values keep whatever text the caller
     * stores, including null or non-numeric text. Totals are never computed here, so the net
     * amount is not kept in step with price, quantity, discount or tax.
     */
    private String quantity;
    private String price;
    private String discount;
    private String discountType;
    private String perPieceDis;
    /**
     * Serial numbers and their ids are two independent strings, and nothing here keeps their
     * counts or their order matched.
     */
    private String serialNos;
    private String serialNoIds;
    private String actualTax;
    private String totalAmount;
    private String tax;
    private String netAmount;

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

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
