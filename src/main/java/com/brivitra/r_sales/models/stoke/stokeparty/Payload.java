package com.brivitra.r_sales.models.stoke.stokeparty;

import d.d.j.z.a_2;
import d.d.j.z.c_2;

/**
 * Holds one party entry. Every field is a String, including the id and the system-defined flag, so
 * callers compare or parse them as text.
 */
public class Payload {

    @a_2
    @c_2("firmuser_id")
    private String firmuserId;
    @a_2
    @c_2("is_systemdefined")
    private String isSystemdefined;
    @a_2
    @c_2("name")
    private String name;

    public String getFirmuserId() {
        return firmuserId;
    }

    public String getIsSystemdefined() {
        return isSystemdefined;
    }

    public String getName() {
        return name;
    }

    public void setFirmuserId(String firmuserId) {
        this.firmuserId = firmuserId;
    }

    public void setIsSystemdefined(String isSystemdefined) {
        this.isSystemdefined = isSystemdefined;
    }

    public void setName(String name) {
        this.name = name;
    }

}
