/*
 * Plain field holder with no Gson annotations, so it is never mapped by key name; values go in and
 * out only through its accessors.
 */
package com.brivitra.r_sales.models.authentication;

/**
 * One saved account, a row of the local table StaticUtility.tab_auth.
 */
public class UserAccount {
    /**
     * All fields, including userId and check, are strings, so numeric or flag values are stored as
     * text.
     */
    private String username;
    private String userId;
    private String password;
    private String check;
    /**
     * Accessors follow the field spellings, e.g. getFarmname and getOperator_name, so callers must
     * use those exact names.
     */
    private String farmname;
    private String img_url;
    private String operator_name;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getFarmname() {
        return farmname;
    }

    public void setFarmname(String farmname) {
        this.farmname = farmname;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }
}
