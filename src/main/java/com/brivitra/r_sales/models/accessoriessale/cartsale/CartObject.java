/*
 * Holds the form fields for one cart-sale submission as a Gson-mapped bean. Each field has a
 * @SerializedName that gives its snake_case JSON key and an @Expose, so it is kept even by a Gson
 * instance that excludes unannotated fields. Bank, cheque and denomination fields sit beside order
 * fields such as price, tax and net_amount. Products and services stay as raw JsonObject trees
 * whose keys no class fixes. Values arrive through setters or Gson reflection and leave through
 * getters, and nothing here validates, computes or cross-checks them, so totals are only as
 * consistent as whoever filled them.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartObject {


       /**
        * The Java name drops the leading underscore, so this annotation alone ties the field to
        * the _csrf key; changing the annotation breaks that link even if the field name stays the
        * same.
        */
       @SerializedName("_csrf")
        @Expose
        private String csrf;
       @SerializedName("bank")
        @Expose
        private String bank;
       /**
        * Boxed Integer: an absent bank_amount stays null, and with Gson's default settings a null
        * field is left out of the serialized JSON rather than written as 0.
        */
       @SerializedName("bank_amount")
        @Expose
        private Integer bankAmount;
       @SerializedName("bank_date")
        @Expose
        private String bankDate;
       @SerializedName("bank_txn_id")
        @Expose
        private String bankTxnId;
       /**
        * Integer like bankAmount, while most other amounts in this class are Strings; Gson rejects
        * a fractional JSON value such as 12.5 for this field, whereas a String field such as
        * netAmount takes it as the text "12.5".
        */
       @SerializedName("cheque_amount")
        @Expose
        private Integer chequeAmount;
       @SerializedName("cheque_bank")
        @Expose
        private String chequeBank;
       @SerializedName("cheque_date")
        @Expose
        private String chequeDate;
       @SerializedName("cheque_no")
        @Expose
        private String chequeNo;
       @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("date_display_cont")
        @Expose
        private String dateDisplayCont;
        /**
         * Nested object that Gson handles by reflection on the Denominations type, so that type's
         * fields, not this class, decide which keys appear under denominations.
         */
        @SerializedName("denominations")
        @Expose
        private Denominations denominations;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("limit")
        @Expose
        private String limit;
        @SerializedName("manual_money_receipt_no")
        @Expose
        private String manualMoneyReceiptNo;
        /**
         * Stored as text, not a number: callers that add or compare amounts must parse it, and a
         * non-numeric value passes through unchanged.
         */
        @SerializedName("net_amount")
        @Expose
        private String netAmount;
       @SerializedName("order_remark")
        @Expose
        private String orderRemark;
       @SerializedName("outstanding")
        @Expose
        private String outstanding;
       @SerializedName("party")
        @Expose
        private String party;
       @SerializedName("pay_amount")
        @Expose
        private String payAmount;
       /**
        * Integer, unlike payAmount, which is a String, so the two pay fields need different
        * handling when they are read or set.
        */
       @SerializedName("pay_now")
        @Expose
        private Integer payNow;
       @SerializedName("payment_mode")
        @Expose
        private String paymentMode;
       @SerializedName("price")
        @Expose
        private String price;
       /**
        * Raw Gson tree with no fixed schema; Gson writes it out key for key, so whatever entries a
        * caller adds reach the JSON unchanged.
        */
       @SerializedName("products")
        @Expose
        private JsonObject products;
       @SerializedName("qty")
        @Expose
        private String qty;
       @SerializedName("remark")
        @Expose
        private String remark;
       /**
        * Both serial fields are single Strings, so a caller must pack any list of serial numbers
        * into one text value and unpack it again.
        */
       @SerializedName("serial_no_ids")
        @Expose
        private String serialNoIds;
       @SerializedName("serial_nos")
        @Expose
        private String serialNos;
       /**
        * Handled like products, as an unchecked JsonObject, but kept under its own key.
        */
       @SerializedName("services")
        @Expose
        private JsonObject services;
       @SerializedName("tax")
        @Expose
        private String tax;

        /**
         * Getters hand out the stored reference, so mutating the JsonObject from getProducts or
         * getServices, or the Denominations from getDenominations, changes this object too.
         */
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

        public String getCsrf() {
            return csrf;
        }

        public String getDate() {
            return date;
        }

        public String getDateDisplayCont() {
            return dateDisplayCont;
        }

        public Denominations getDenominations() {
            return denominations;
        }

        public String getDiscount() {
            return discount;
        }

        public String getLimit() {
            return limit;
        }

        public String getManualMoneyReceiptNo() {
            return manualMoneyReceiptNo;
        }

        public String getNetAmount() {
            return netAmount;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getOutstanding() {
            return outstanding;
        }

        public String getParty() {
            return party;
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

        public String getQty() {
            return qty;
        }

        public String getRemark() {
            return remark;
        }

        public String getSerialNoIds() {
            return serialNoIds;
        }

        public String getSerialNos() {
            return serialNos;
        }

        public JsonObject getServices() {
            return services;
        }

        public String getTax() {
            return tax;
        }

        /**
         * Setters store the argument as is, with no copy, null check or format check; passing null
         * clears the field, which default Gson then omits.
         */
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

        public void setCsrf(String csrf) {
            this.csrf = csrf;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDateDisplayCont(String dateDisplayCont) {
            this.dateDisplayCont = dateDisplayCont;
        }

        public void setDenominations(Denominations denominations) {
            this.denominations = denominations;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setManualMoneyReceiptNo(String manualMoneyReceiptNo) {
            this.manualMoneyReceiptNo = manualMoneyReceiptNo;
        }

        public void setNetAmount(String netAmount) {
            this.netAmount = netAmount;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public void setOutstanding(String outstanding) {
            this.outstanding = outstanding;
        }

        public void setParty(String party) {
            this.party = party;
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

        public void setProducts(JsonObject products) {
            this.products = products;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSerialNoIds(String serialNoIds) {
            this.serialNoIds = serialNoIds;
        }

        public void setSerialNos(String serialNos) {
            this.serialNos = serialNos;
        }

        public void setServices(JsonObject services) {
            this.services = services;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }
