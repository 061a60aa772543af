package com.brivitra.r_sales.models.returned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("challan_no")
    private String challanNo;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    @Expose
    @SerializedName("party_name")
    private String partyName;
    @Expose
    @SerializedName("status")
    private String status;

    public String getChallanNo() {
        return challanNo;
    }

    public String getDate() {
        return date;
    }

    public String getHashId() {
        return hashId;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getStatus() {
        return status;
    }
}
