package com.brivitra.r_sales.models.stoke.stokeparty;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Both flags are boxed Longs, so an unset one stays null, and unboxing that getter result into a
 * long throws NullPointerException.
 */
public class StokePartyRequest {

    @a_2
    @c_2("exclude_me")
    private Long excludeMe;
    @a_2
    @c_2("only_dse_fse")
    private Long onlyDseFse;
    @a_2
    @c_2("select_field")
    private String selectField;

    public Long getExcludeMe() {
        return excludeMe;
    }

    public Long getOnlyDseFse() {
        return onlyDseFse;
    }

    public String getSelectField() {
        return selectField;
    }

    public void setExcludeMe(Long excludeMe) {
        this.excludeMe = excludeMe;
    }

    public void setOnlyDseFse(Long onlyDseFse) {
        this.onlyDseFse = onlyDseFse;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }

}
