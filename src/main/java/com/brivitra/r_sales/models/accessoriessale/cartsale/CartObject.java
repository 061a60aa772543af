package com.brivitra.r_sales.models.accessoriessale.cartsale;

import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;

import d.d.j.o_2;
import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Plain holder for a cart sale. Every setter stores its argument as given, with no parsing, range
 * check or null check, and every field starts as null.
 */
public class CartObject {


       @c_2("_csrf")
        @a_2
        private String csrf;
       @c_2("bank")
        @a_2
        private String bank;
       /**
        * The bank and cheque amounts are boxed Integers, while netAmount, payAmount, discount and
        * the other money fields are Strings. Sums across them need parsing, and unboxing a field
        * that was never set throws NullPointerException.
        */
       @c_2("bank_amount")
        @a_2
        private Integer bankAmount;
       @c_2("bank_date")
        @a_2
        private String bankDate;
       @c_2("bank_txn_id")
        @a_2
        private String bankTxnId;
       @c_2("cheque_amount")
        @a_2
        private Integer chequeAmount;
       @c_2("cheque_bank")
        @a_2
        private String chequeBank;
       @c_2("cheque_date")
        @a_2
        private String chequeDate;
       @c_2("cheque_no")
        @a_2
        private String chequeNo;
       @c_2("date")
        @a_2
        private String date;
        @c_2("date_display_cont")
        @a_2
        private String dateDisplayCont;
        /**
         * Denominations comes from the payment-collection package, so a change to that class also
         * changes what this cart holds.
         */
        @c_2("denominations")
        @a_2
        private Denominations denominations;
        @c_2("discount")
        @a_2
        private String discount;
        @c_2("limit")
        @a_2
        private String limit;
        @c_2("manual_money_receipt_no")
        @a_2
        private String manualMoneyReceiptNo;
        @c_2("net_amount")
        @a_2
        private String netAmount;
       @c_2("order_remark")
        @a_2
        private String orderRemark;
       @c_2("outstanding")
        @a_2
        private String outstanding;
       @c_2("party")
        @a_2
        private String party;
       @c_2("pay_amount")
        @a_2
        private String payAmount;
       /**
        * payNow is a boxed Integer, not a boolean, and the code here gives no meaning to its
        * values.
        */
       @c_2("pay_now")
        @a_2
        private Integer payNow;
       @c_2("payment_mode")
        @a_2
        private String paymentMode;
       @c_2("price")
        @a_2
        private String price;
       /**
        * products and services are held next to the single price, qty, tax and serial fields
        * below. Nothing here keeps the two sets of values in step.
        */
       @c_2("products")
        @a_2
        private o_2 products;
       @c_2("qty")
        @a_2
        private String qty;
       @c_2("remark")
        @a_2
        private String remark;
       /**
        * serialNoIds and serialNos are two separate Strings, and nothing here checks that they
        * list the same number of entries.
        */
       @c_2("serial_no_ids")
        @a_2
        private String serialNoIds;
       @c_2("serial_nos")
        @a_2
        private String serialNos;
       @c_2("services")
        @a_2
        private o_2 services;
       @c_2("tax")
        @a_2
        private String tax;

        /**
         * Getters return the stored reference itself, so any change made through a returned
         * object, such as the Denominations, shows up in this cart.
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

        public o_2 getProducts() {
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

        public o_2 getServices() {
            return services;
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

        public void setProducts(o_2 products) {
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

        public void setServices(o_2 services) {
            this.services = services;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }
