/*
 * Holds nine String price-related fields for one product, with getters and setters and no Gson
 * annotations, so a Gson instance maps each field by its Java name; the underscored names such as
 * net_amount serve directly as the JSON keys.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

public class SinglrProductPrice {
    private String discount;
    private String enter_dis;
    private String final_amount;
    private String gst;
    private String name;
    private String net_amount;
    private String price;
    private String product_id;
    private String total_amount;

    public String getDiscount() {
        return discount;
    }

    public String getEnter_dis() {
        return enter_dis;
    }

    /**
     * final_amount, net_amount and total_amount are separate Strings with no check that they
     * agree; each must be parsed before use in arithmetic.
     */
    public String getFinal_amount() {
        return final_amount;
    }

    public String getGst() {
        return gst;
    }

    public String getName() {
        return name;
    }

    public String getNet_amount() {
        return net_amount;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEnter_dis(String enter_dis) {
        this.enter_dis = enter_dis;
    }

    public void setFinal_amount(String final_amount) {
        this.final_amount = final_amount;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNet_amount(String net_amount) {
        this.net_amount = net_amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
