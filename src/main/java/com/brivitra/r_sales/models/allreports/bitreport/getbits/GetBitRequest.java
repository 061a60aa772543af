package com.brivitra.r_sales.models.allreports.bitreport.getbits;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * The single field starts null and stays null until setSelectField is called.
 */
public class GetBitRequest {
    @a_2
    @c_2("select_field")
    private String selectField;

    public String getSelectField() {
        return selectField;
    }

    public void setSelectField(String selectField) {
        this.selectField = selectField;
    }
}
