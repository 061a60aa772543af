package com.brivitra.r_sales.models.accessoriessale.cartsale;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Same shape as DenominationRow0 but a separate class, so a change to one row class must be
 * repeated in the other nine by hand.
 */
public class DenominationRow2 {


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
