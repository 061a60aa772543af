/*
 * Collects the values for a combined recharge-and-sale call as one flat object, which Gson turns
 * into JSON under the snake_case keys given by each SerializedName. A caller fills it through the
 * setters and then serializes it. With the default Gson settings, a field left null is omitted
 * from the output rather than written as null.
 */
package com.brivitra.r_sales.models.topup.rechargeandsale.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeAndSaleRequest {

    /**
     * Every field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
     * writes all of them; only a field added without it would be dropped.
     */
    @Expose
    @SerializedName("mob_id")
    private String mobId;
    @Expose
    @SerializedName("txn_id")
    private String txnId;
    /**
     * rechargeAmount is a whole-number Integer, while price is a Double, so the two are written
     * differently: setting price to 10.0 gives 10.0 in the JSON, whereas 10 here gives 10.
     */
    @Expose
    @SerializedName("recharge_amount")
    private Integer rechargeAmount;
    @Expose
    @SerializedName("recharge_sim")
    private String rechargeSim;
    @Expose
    @SerializedName("operation")
    private String operation;
    @Expose
    @SerializedName("price")
    private Double price;
    /**
     * commission and discount are Strings, so they are written as quoted JSON text, for example
     * "5" rather than 5, and no numeric format is enforced on them.
     */
    @Expose
    @SerializedName("commission")
    private String commission;
    /**
     * tax is an Integer, so it cannot hold a fraction; reading 2.5 from JSON into it makes Gson
     * throw JsonSyntaxException.
     */
    @Expose
    @SerializedName("tax")
    private Integer tax;
    @Expose
    @SerializedName("discount")
    private String discount;
    /**
     * Travels as its own key next to discount, and nothing here checks that the two are set
     * together or that either value is valid.
     */
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("party_lapu")
    private String partyLapu;
    /**
     * A boxed Integer that Gson omits when left null, while partyLapu beside it is a String, so
     * the pair are stored and written independently.
     */
    @Expose
    @SerializedName("party_lapu_no")
    private Integer partyLapuNo;
    /**
     * quantity is an Integer here, unlike the qty text fields of the item classes in this package,
     * so a value taken from one of them must be parsed before it is set.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * productId and stockId are plain Strings passed through unchanged, and no format or presence
     * check happens before serialization.
     */
    @Expose
    @SerializedName("stock_id")
    private String stockId;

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

    public Integer getPartyLapuNo() {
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

    public Integer getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeSim() {
        return rechargeSim;
    }

    public String getStockId() {
        return stockId;
    }

    public Integer getTax() {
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

    public void setPartyLapuNo(Integer partyLapuNo) {
        this.partyLapuNo = partyLapuNo;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRechargeAmount(Integer rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeSim(String rechargeSim) {
        this.rechargeSim = rechargeSim;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

}
