/*
 * Holds one Gson row of amount, denomination and qty, matching the other DenominationRow classes,
 * with no logic beyond getters and setters.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DenominationRow2 {


        /**
         * Gson rejects a fractional JSON value such as 2.5 for this Integer field, while the two
         * String fields below accept numbers and text alike.
         */
        @Expose
        @SerializedName("amount")
        private Integer amount;
        @Expose
        @SerializedName("denomination")
        private String denomination;
        @Expose
        @SerializedName("qty")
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
