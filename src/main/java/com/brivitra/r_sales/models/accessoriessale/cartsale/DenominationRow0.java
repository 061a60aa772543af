package com.brivitra.r_sales.models.accessoriessale.cartsale;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One denomination row. amount is a boxed Integer while denomination and qty are Strings, and
 * nothing checks amount against denomination times qty.
 */
public class DenominationRow0 {


        @a_2
        @c_2("amount")
        private Integer amount;
        @a_2
        @c_2("denomination")
        private String denomination;
        @a_2
        @c_2("qty")
        private String qty;

        public Integer getAmount() {
            return amount;
        }

        public String getDenomination() {
            return denomination;
        }

        public String getQty() {
            return qty;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public void setDenomination(String denomination) {
            this.denomination = denomination;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

    }
