package com.brivitra.r_sales.models.allreports.bitreport.getbits;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Three classes named Payload sit in sibling packages, so import this one by its full package.
 */
public class Payload {

    @a_2
    @c_2("bit_name")
    private String bitName;
    @a_2
    @c_2("hash_id")
    private String hashId;

    public String getBitName() {
        return bitName;
    }

    public String getHashId() {
        return hashId;
    }

    public void setBitName(String bitName) {
        this.bitName = bitName;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

}
