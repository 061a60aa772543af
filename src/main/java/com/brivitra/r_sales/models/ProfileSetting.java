/*
 * Holds three profile flags as strings, each starting as an empty string rather than null, so
 * every getter returns "" until its matching setter assigns a value.
 */
package com.brivitra.r_sales.models;

public class ProfileSetting {
    private String isKyc="";
    private String isNcp="";
    private String isClickToCall="";

    public String getIsClickToCall() {
        return isClickToCall;
    }

    public String getIsKyc() {
        return isKyc;
    }

    public String getIsNcp() {
        return isNcp;
    }

    public void setIsClickToCall(String isClickToCall) {
        this.isClickToCall = isClickToCall;
    }

    public void setIsKyc(String isKyc) {
        this.isKyc = isKyc;
    }

    public void setIsNcp(String isNcp) {
        this.isNcp = isNcp;
    }
}
