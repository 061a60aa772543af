package com.brivitra.r_sales.models.stoke.stokesubcategory;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

public class SerialNo {

    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("serial_no")
    private String serialNo;
    /**
     * Carries neither annotation the other fields have; it defaults to false and changes only
     * through setChecked.
     */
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
