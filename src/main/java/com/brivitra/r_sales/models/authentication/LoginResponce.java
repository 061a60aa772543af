package com.brivitra.r_sales.models.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login reply. Its payload is the signed-in user's profile and token.
 */
public class LoginResponce {
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
