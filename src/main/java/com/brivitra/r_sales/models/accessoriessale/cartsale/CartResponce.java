/*
 * Wraps a server reply to the cart sale as the Gson fields code, message, payload, session and
 * status; it only stores what Gson reads and checks nothing between code and status.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartResponce {

        @Expose
        @SerializedName("code")
        private Integer code;
        @Expose
        @SerializedName("message")
        private String message;
        /**
         * Payload declares no fields, so Gson discards whatever the payload object contains; only
         * an empty instance remains, or null when the key is absent.
         */
        @Expose
        @SerializedName("payload")
        private Payload payload;
        /**
         * Typed as Object, so Gson builds generic values: a JSON object becomes a map and a number
         * becomes a Double.
         */
        @Expose
        @SerializedName("session")
        private Object session;
        @Expose
        @SerializedName("status")
        private String status;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Payload getPayload() {
            return payload;
        }

        public Object getSession() {
            return session;
        }

        public String getStatus() {
            return status;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPayload(Payload payload) {
            this.payload = payload;
        }

        public void setSession(Object session) {
            this.session = session;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
