/*
 * Holds recharge_balance and lapu_balance as Strings with no Gson annotations, so under default
 * naming each JSON key must equal its field name exactly.
 */
package com.brivitra.r_sales.models.dashboard.balance;

public class Rec_Lapu_Payload {
    private String recharge_balance;
    private String lapu_balance;

    public String getLapu_balance() {
        return lapu_balance;
    }

    public String getRecharge_balance() {
        return recharge_balance;
    }

    public void setLapu_balance(String lapu_balance) {
        this.lapu_balance = lapu_balance;
    }

    public void setRecharge_balance(String recharge_balance) {
        this.recharge_balance = recharge_balance;
    }
}
