/*
 * Gson-mapped serial number with its hash id, plus an unannotated isChecked flag that a caller can
 * toggle.
 */
package com.brivitra.r_sales.models.accessoriessale.accerquest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SerialNo {

    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("serial_no")
    private String serialNo;

    /**
     * A Java boolean, so it starts false on each new instance, and setChecked is the only method
     * here that changes it.
     */
    private boolean isChecked;

    public String getHashId() {
        return hashId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
