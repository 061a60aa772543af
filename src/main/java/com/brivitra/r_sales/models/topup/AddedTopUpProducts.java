/*
 * One line of a top-up or recharge sale held on the device: product, sub-category, stock and SIM
 * ids, LAPU party fields, price, discount, tax and totals, all as Strings. The field names mix
 * snake_case and camelCase and carry no Gson annotations, so under Gson's default naming each JSON
 * key matches the field name as written, for example recharge_amount and netAmount.
 */
package com.brivitra.r_sales.models.topup;

public class AddedTopUpProducts {

    private String actualTax;
    /**
     * commission, party_lapu and party_lapu_no have no setters, so only reflection such as Gson
     * parsing can fill them; otherwise their getters return null.
     */
    private String commission;
    /**
     * discount is held together with discount_type and perPieceDis; this class stores them as
     * given and does no discount arithmetic itself.
     */
    private String discount;
    private String discount_type;
    private String mob_id;
    private String netAmount;
    private String operation;
    private String party_lapu;
    private String party_lapu_no;
    private String perPieceDis;
    /**
     * price, quantity, tax, actualTax, totalAmount and netAmount are text, and nothing here keeps
     * them consistent with each other, so each setter must receive a value that was already worked
     * out.
     */
    private String price;
    private String productName;
    private String productType;
    private String product_id;
    private String quantity;
    // Service lines have no recharge amount: "" (the summary skips blank ones).
    private String recharge_amount = "";
    private String recharge_sim;
    private String simName;
    private String stock_id;
    private String sub_category;
    private String tax;
    private String totalAmount;
    private String txn_id;

    public String getActualTax() {
        return actualTax;
    }

    public void setActualTax(String actualTax) {
        this.actualTax = actualTax;
    }

    public String getCommission() {
        return commission;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getMob_id() {
        return mob_id;
    }

    public void setMob_id(String mob_id) {
        this.mob_id = mob_id;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getParty_lapu() {
        return party_lapu;
    }

    public String getParty_lapu_no() {
        return party_lapu_no;
    }

    public String getPerPieceDis() {
        return perPieceDis;
    }

    public void setPerPieceDis(String perPieceDis) {
        this.perPieceDis = perPieceDis;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns "" rather than null when the value was never set, so a blank check works without a
     * null guard; after setRecharge_amount(null) it returns null.
     */
    public String getRecharge_amount() {
        return recharge_amount;
    }

    /**
     * Passing null overwrites the "" default, and passing "0" stores a value that is not blank.
     */
    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getRecharge_sim() {
        return recharge_sim;
    }

    public void setRecharge_sim(String recharge_sim) {
        this.recharge_sim = recharge_sim;
    }

    public String getSimName() {
        return simName;
    }

    public void setSimName(String simName) {
        this.simName = simName;
    }

    public String getStock_id() {
        return stock_id;
    }

    public void setStock_id(String stock_id) {
        this.stock_id = stock_id;
    }

    public String getSub_category() {
        return sub_category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
