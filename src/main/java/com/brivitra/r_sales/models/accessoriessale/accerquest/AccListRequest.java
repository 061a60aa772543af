package com.brivitra.r_sales.models.accessoriessale.accerquest;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

public class AccListRequest {

    @a_2
    @c_2("select_field")
    private String selectField;
    /**
     * This is a boxed Integer with no default, so it is null until set and unboxing it before then
     * throws.
     */
    @a_2
    @c_2("allow_ncp")
    private Integer allowNcp;

    public Integer getAllowNcp() {
        return allowNcp;
    }

    public String getSelectField() {
        return selectField;
    }

    public void setAllowNcp(Integer allowNcp) {
        this.allowNcp = allowNcp;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }
}
