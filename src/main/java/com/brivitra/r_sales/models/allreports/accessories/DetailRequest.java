/*
 * Carries one edit_id for a detail request; with default Gson settings a null editId is left out
 * of the written JSON.
 */
package com.brivitra.r_sales.models.allreports.accessories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailRequest {


    @Expose
    @SerializedName("edit_id")
    private String editId;

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

}
