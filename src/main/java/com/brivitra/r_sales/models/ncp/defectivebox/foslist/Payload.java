/*
 * Carries the fos array as a list of Fo, which is null when the reply has no fos key.
 */
package com.brivitra.r_sales.models.ncp.defectivebox.foslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("fos")
    @Expose
    private List<Fo> fos = null;

    public List<Fo> getFos() {
        return fos;
    }

    public void setFos(List<Fo> fos) {
        this.fos = fos;
    }

}
