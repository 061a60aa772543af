package com.brivitra.r_sales.models.accessoriessale.cartsale;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Reply wrapper whose fields all start as null. code is a boxed Integer, so check it for null or
 * compare with equals before unboxing it.
 */
public class CartResponce {

        @a_2
        @c_2("code")
        private Integer code;
        @a_2
        @c_2("message")
        private String message;
        /**
         * Payload declares no fields, so this object carries no payload data to read.
         */
        @a_2
        @c_2("payload")
        private Payload payload;
        /**
         * session is typed Object, so callers must check its runtime type before casting it.
         */
        @a_2
        @c_2("session")
        private Object session;
        @a_2
        @c_2("status")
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
