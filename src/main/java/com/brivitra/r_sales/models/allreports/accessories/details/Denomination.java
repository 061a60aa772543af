package com.brivitra.r_sales.models.allreports.accessories.details;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * One denomination line. qty and amount are both strings, so any check of quantity against amount
 * needs parsing first.
 */
public class Denomination {

    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("denomination_id")
    private String denominationId;
    @a_2
    @c_2("qty")
    private String qty;
    @a_2
    @c_2("remark")
    private String remark;
    /**
     * The field and its quoted name share the spelling "denominiation". They are independent
     * strings, so renaming the field leaves the quoted name as it is.
     */
    @a_2
    @c_2("sale_denominiation_id")
    private String saleDenominiationId;

    public String getAmount() {
        return amount;
    }

    public String getDenominationId() {
        return denominationId;
    }

    public String getQty() {
        return qty;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaleDenominiationId() {
        return saleDenominiationId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDenominationId(String denominationId) {
        this.denominationId = denominationId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleDenominiationId(String saleDenominiationId) {
        this.saleDenominiationId = saleDenominiationId;
    }

}
