/*
 * One self-bank entry, parsed by Gson from the keys account_no, hash_id and name; it has only
 * getters, so its values come from parsing alone.
 */
package com.brivitra.r_sales.models.paymentmode.selfbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("account_no")
    private String accountNo;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("name")
    private String name;

    public String getAccountNo() {
        return accountNo;
    }

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }
}
