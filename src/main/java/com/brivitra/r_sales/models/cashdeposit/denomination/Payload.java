package com.brivitra.r_sales.models.cashdeposit.denomination;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Shares its simple name with the Payload classes in the cashreceived packages, so imports must
 * name this package to get this type.
 */
public class Payload {

    /**
     * Amount is held as text; callers parse it and handle null or non-numeric values.
     */
    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("remark")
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
