/*
 * One element of the payload array, mapped by Gson from the keys "amount", "hash_id" and "remark"
 * into String fields.
 */
package com.brivitra.r_sales.models.cashdeposit.denomination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("remark")
    private String remark;

    public String getAmount() {
        return amount;
    }

    public String getHashId() {
        return hashId;
    }

    public String getRemark() {
        return remark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
