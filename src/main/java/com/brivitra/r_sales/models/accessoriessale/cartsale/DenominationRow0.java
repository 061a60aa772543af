/*
 * Maps one JSON object with the keys amount, denomination and qty through Gson; it has the same
 * shape as DenominationRow1 to DenominationRow9, each of which is a separate class.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DenominationRow0 {


        /**
         * amount is a boxed Integer, so a missing key leaves null; denomination and qty are
         * Strings, so a JSON number such as 500 arrives as the text "500" and must be parsed
         * before arithmetic.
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
