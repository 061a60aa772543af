package com.brivitra.r_sales.models.allreports.accessories;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Holds only editId, which stays null until setEditId is called.
 */
public class DetailRequest {


    @a_2
    @c_2("edit_id")
    private String editId;

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

}
