/*
 * Carries the summed price, discount, GST, net and final amounts of a sale as strings. No field
 * has a default, so each getter returns null until set, and nothing here adds up AddedProduct
 * lines or ties the five totals together, leaving callers to compute and assign each one.
 */
package com.brivitra.r_sales.models.accessoriessale.acc_sale;

public class PriceDetail {
    private String totalPrice;
    private String totalDiscount;
    private String totalGst;
    private String totalNet;
    private String totalfinalAmount;

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalGst() {
        return totalGst;
    }

    public String getTotalNet() {
        return totalNet;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalfinalAmount() {
        return totalfinalAmount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalGst(String totalGst) {
        this.totalGst = totalGst;
    }

    public void setTotalNet(String totalNet) {
        this.totalNet = totalNet;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalfinalAmount(String totalfinalAmount) {
        this.totalfinalAmount = totalfinalAmount;
    }
}
