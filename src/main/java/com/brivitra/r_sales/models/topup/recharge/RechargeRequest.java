/*
 * Request body that setters fill and Gson writes as JSON under the keys given in each
 * @SerializedName. It carries party, category and product identifiers, price, tax and commission
 * figures, bank and cheque details, a Denominations object, and two raw JsonObject trees, products
 * and services, whose inner layout is whatever the caller built. Most values are strings.
 * bank_amount, cheque_amount, pay_now and qty are boxed Integers, so with Gson's default settings
 * any field left null is omitted rather than sent as null or zero.
 */
package com.brivitra.r_sales.models.topup.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;

import com.google.gson.JsonObject;

public class RechargeRequest {

    /**
     * bank_amount is numeric, while bank, bank_date and bank_txn_id are plain strings, sent
     * exactly as the caller formatted them.
     */
    @Expose
    @SerializedName("bank")
    private String bank;
    @Expose
    @SerializedName("bank_amount")
    private Integer bankAmount;
    @Expose
    @SerializedName("bank_date")
    private String bankDate;
    @Expose
    @SerializedName("bank_txn_id")
    private String bankTxnId;
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * Boxed Integer like bank_amount. If it is left unset, the cheque_amount key is absent from
     * the JSON rather than sent as 0.
     */
    @Expose
    @SerializedName("cheque_amount")
    private Integer chequeAmount;
    @Expose
    @SerializedName("cheque_bank")
    private String chequeBank;
    @Expose
    @SerializedName("cheque_date")
    private String chequeDate;
    @Expose
    @SerializedName("cheque_no")
    private String chequeNo;
    @Expose
    @SerializedName("commission")
    private String commission;
    /**
     * The JSON key is _csrf, with a leading underscore, while the Java name drops it. Renaming the
     * field keeps the wire key, but editing the annotation changes what the server receives.
     */
    @Expose
    @SerializedName("_csrf")
    private String csrf;
    /**
     * date and date_display_cont are two separate strings, and nothing here formats or checks
     * either one.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("date_display_cont")
    private String dateDisplayCont;
    @Expose
    @SerializedName("demo_sim_id")
    private String demoSimId;
    /**
     * Holds a reference to the caller's Denominations object, so Gson writes its state at the time
     * of serialization, not its state at the time it was set.
     */
    @Expose
    @SerializedName("denominations")
    private Denominations denominations;
    @Expose
    @SerializedName("discount")
    private String discount;
    /**
     * The key is spelled inpu_txn_id and must match the server exactly; the getter and setter keep
     * that spelling.
     */
    @Expose
    @SerializedName("inpu_txn_id")
    private String inpuTxnId;
    @Expose
    @SerializedName("limit")
    private String limit;
    @Expose
    @SerializedName("manual_money_receipt_no")
    private String manualMoneyReceiptNo;
    /**
     * Amount fields such as mrp_amount and net_amount are strings, so Gson writes them quoted and
     * unchanged; "120.50" goes out as "120.50", not 120.5.
     */
    @Expose
    @SerializedName("mrp_amount")
    private String mrpAmount;
    @Expose
    @SerializedName("net_amount")
    private String netAmount;
    @Expose
    @SerializedName("operation")
    private String operation;
    @Expose
    @SerializedName("outstanding")
    private String outstanding;
    @Expose
    @SerializedName("party")
    private String party;
    @Expose
    @SerializedName("party_lapu_no")
    private String partyLapuNo;
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    /**
     * Boxed Integer. If it is never set, pay_now is left out of the JSON under Gson's default
     * settings.
     */
    @Expose
    @SerializedName("pay_now")
    private Integer payNow;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Raw Gson tree inserted into the body as is, so its keys and nesting are exactly what the
     * caller assembled; this class reads nothing inside it.
     */
    @Expose
    @SerializedName("products")
    private JsonObject products;
    /**
     * qty is an Integer, while service_qty further down is a string, so the two quantities are
     * filled and serialized differently.
     */
    @Expose
    @SerializedName("qty")
    private Integer qty;
    @Expose
    @SerializedName("recharge_amount")
    private String rechargeAmount;
    @Expose
    @SerializedName("recharge_sim")
    private String rechargeSim;
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * The service_* values are strings that mirror discount, net_amount, price, qty and tax for
     * the services part of the body.
     */
    @Expose
    @SerializedName("service_discount")
    private String serviceDiscount;
    @Expose
    @SerializedName("service_net_amount")
    private String serviceNetAmount;
    @Expose
    @SerializedName("service_price")
    private String servicePrice;
    private String serviceProduct;
    @Expose
    @SerializedName("service_qty")
    private String serviceQty;
    @Expose
    @SerializedName("service_tax")
    private String serviceTax;
    /**
     * Like products, this tree is sent as built, and the caller owns its structure.
     */
    @Expose
    @SerializedName("services")
    private JsonObject services;
    /**
     * category and sub_category are independent strings, and nothing here checks that they fit
     * together.
     */
    @Expose
    @SerializedName("sub_category")
    private String subCategory;
    @Expose
    @SerializedName("tax")
    private String tax;

    public String getBank() {
        return bank;
    }

    public Integer getBankAmount() {
        return bankAmount;
    }

    public String getBankDate() {
        return bankDate;
    }

    public String getBankTxnId() {
        return bankTxnId;
    }

    public String getCategory() {
        return category;
    }

    public Integer getChequeAmount() {
        return chequeAmount;
    }

    public String getChequeBank() {
        return chequeBank;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getCommission() {
        return commission;
    }

    public String getCsrf() {
        return csrf;
    }

    public String getDate() {
        return date;
    }

    public String getDateDisplayCont() {
        return dateDisplayCont;
    }

    public String getDemoSimId() {
        return demoSimId;
    }

    public Denominations getDenominations() {
        return denominations;
    }

    public String getDiscount() {
        return discount;
    }

    public String getInpuTxnId() {
        return inpuTxnId;
    }

    public String getLimit() {
        return limit;
    }

    public String getManualMoneyReceiptNo() {
        return manualMoneyReceiptNo;
    }

    public String getMrpAmount() {
        return mrpAmount;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getOperation() {
        return operation;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getParty() {
        return party;
    }

    public String getPartyLapuNo() {
        return partyLapuNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public Integer getPayNow() {
        return payNow;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPrice() {
        return price;
    }

    public JsonObject getProducts() {
        return products;
    }

    public Integer getQty() {
        return qty;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeSim() {
        return rechargeSim;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceDiscount() {
        return serviceDiscount;
    }

    public String getServiceNetAmount() {
        return serviceNetAmount;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public String getServiceQty() {
        return serviceQty;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public JsonObject getServices() {
        return services;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTax() {
        return tax;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAmount(Integer bankAmount) {
        this.bankAmount = bankAmount;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public void setBankTxnId(String bankTxnId) {
        this.bankTxnId = bankTxnId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChequeAmount(Integer chequeAmount) {
        this.chequeAmount = chequeAmount;
    }

    public void setChequeBank(String chequeBank) {
        this.chequeBank = chequeBank;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDisplayCont(String dateDisplayCont) {
        this.dateDisplayCont = dateDisplayCont;
    }

    public void setDemoSimId(String demoSimId) {
        this.demoSimId = demoSimId;
    }

    /**
     * Stores the reference without copying, so changes the caller makes to the object afterwards
     * still appear in the serialized request.
     */
    public void setDenominations(Denominations denominations) {
        this.denominations = denominations;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setInpuTxnId(String inpuTxnId) {
        this.inpuTxnId = inpuTxnId;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setManualMoneyReceiptNo(String manualMoneyReceiptNo) {
        this.manualMoneyReceiptNo = manualMoneyReceiptNo;
    }

    public void setMrpAmount(String mrpAmount) {
        this.mrpAmount = mrpAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setPartyLapuNo(String partyLapuNo) {
        this.partyLapuNo = partyLapuNo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayNow(Integer payNow) {
        this.payNow = payNow;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Assigns the caller's JsonObject directly. Adding members to it after this call still changes
     * the JSON that Gson produces.
     */
    public void setProducts(JsonObject products) {
        this.products = products;
    }

    /**
     * Passing null clears qty, so the key is omitted on the next serialization.
     */
    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeSim(String rechargeSim) {
        this.rechargeSim = rechargeSim;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceDiscount(String serviceDiscount) {
        this.serviceDiscount = serviceDiscount;
    }

    public void setServiceNetAmount(String serviceNetAmount) {
        this.serviceNetAmount = serviceNetAmount;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public void setServiceQty(String serviceQty) {
        this.serviceQty = serviceQty;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    /**
     * Stores the reference, like setProducts, so later edits to the tree change the output.
     */
    public void setServices(JsonObject services) {
        this.services = services;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Replaces the tax string as given; nothing here works it out from price or net_amount.
     */
    public void setTax(String tax) {
        this.tax = tax;
    }

}
