/*
 * Fixed once built: the constructor sets both fields, and Gson serialises them under "username"
 * and "password".
 */
package com.brivitra.r_sales.models.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login request body.
 */
public class Login_Detail {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Takes the values as given; null or blank input passes through unchecked.
     */
    public Login_Detail(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
