package com.brivitra.r_sales.models.allreports.odulist;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * boxes is typed Object, so its shape is not fixed here. Check its runtime type before casting.
 */
public class AaDatum {

    @a_2
    @c_2("boxes")
    private Object boxes;
    @a_2
    @c_2("hash_id")
    private String hashId;
    @a_2
    @c_2("party_name")
    private String partyName;

    public Object getBoxes() {
        return boxes;
    }

    public String getHashId() {
        return hashId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setBoxes(Object boxes) {
        this.boxes = boxes;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
