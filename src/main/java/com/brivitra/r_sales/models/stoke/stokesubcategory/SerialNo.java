/*
 * Holds one serial number and its hash id read from JSON, plus a boolean flag that callers set
 * through setChecked and read through isChecked.
 */
package com.brivitra.r_sales.models.stoke.stokesubcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SerialNo {

    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("serial_no")
    private String serialNo;
    private boolean isChecked;

    public String getHashId() {
        return hashId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public boolean isChecked() {
        return isChecked;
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
