/*
 * Gson model for a change-password request body; each private field is bound by @SerializedName to
 * a snake_case JSON key and is filled through its setter before serialization.
 */
package com.brivitra.r_sales.models.changepassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * The Java name firmuserId maps to the key firmuser_id, so renaming the field leaves the JSON
     * unchanged, while editing the annotation string changes the key that is sent.
     */
    @SerializedName("firmuser_id")
    @Expose
    private String firmuserId;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * An unset field stays null, and Gson's default output drops null fields entirely.
     */
    @SerializedName("confirm_password")
    @Expose
    private String confirmPassword;


    public String getAction() {
        return action;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getFirmuserId() {
        return firmuserId;
    }

    public String getPassword() {
        return password;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setFirmuserId(String firmuserId) {
        this.firmuserId = firmuserId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
