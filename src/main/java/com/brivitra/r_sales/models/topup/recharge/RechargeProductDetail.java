/*
 * Gson model for one product entry, reached through the "0" key of Products. It holds commission,
 * discount, tax and recharge_amount as strings, price as a Double and quantity as an Integer,
 * along with string identifiers such as product_id, stock_id, mob_id and txn_id. The
 * party_lapu_no, recharge_sim, operation, commission, discount, tax and recharge_amount keys also
 * appear in RechargeRequest, so values read here can be copied across without renaming.
 */
package com.brivitra.r_sales.models.topup.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeProductDetail {

    @Expose
    @SerializedName("commission")
    private String commission;
    /**
     * discount and discount_type arrive separately, and this class never applies one to the other.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("mob_id")
    private String mobId;
    @Expose
    @SerializedName("operation")
    private String operation;
    /**
     * party_lapu and party_lapu_no are two independent keys, each stored as a string.
     */
    @Expose
    @SerializedName("party_lapu")
    private String partyLapu;
    @Expose
    @SerializedName("party_lapu_no")
    private String partyLapuNo;
    /**
     * Boxed Double, so a JSON number such as 199 or 199.5 fits. A missing key leaves null, and
     * unboxing that throws NullPointerException.
     */
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * Whole numbers only. A JSON value such as 1.5 cannot be read into this Integer and makes Gson
     * fail.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * Held as a string even though price is numeric, so comparing the two needs parsing first.
     */
    @Expose
    @SerializedName("recharge_amount")
    private String rechargeAmount;
    @Expose
    @SerializedName("recharge_sim")
    private String rechargeSim;
    @Expose
    @SerializedName("stock_id")
    private String stockId;
    @Expose
    @SerializedName("tax")
    private String tax;
    /**
     * Stored exactly as the JSON text gave it and never parsed here.
     */
    @Expose
    @SerializedName("txn_id")
    private String txnId;

    public String getCommission() {
        return commission;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getMobId() {
        return mobId;
    }

    public String getOperation() {
        return operation;
    }

    public String getPartyLapu() {
        return partyLapu;
    }

    public String getPartyLapuNo() {
        return partyLapuNo;
    }

    public Double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeSim() {
        return rechargeSim;
    }

    public String getStockId() {
        return stockId;
    }

    public String getTax() {
        return tax;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setMobId(String mobId) {
        this.mobId = mobId;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPartyLapu(String partyLapu) {
        this.partyLapu = partyLapu;
    }

    public void setPartyLapuNo(String partyLapuNo) {
        this.partyLapuNo = partyLapuNo;
    }

    /**
     * Callers working with money usually round a Double before display, because values such as 0.1
     * have no exact binary form.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * A null here stands for a missing quantity, not zero.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeSim(String rechargeSim) {
        this.rechargeSim = rechargeSim;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

}
