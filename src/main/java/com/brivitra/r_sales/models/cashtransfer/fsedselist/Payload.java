/*
 * Maps the "users" array to a list of User entries; null if the reply lacks the key.
 */
package com.brivitra.r_sales.models.cashtransfer.fsedselist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @Expose
    @SerializedName("users")
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }
}
