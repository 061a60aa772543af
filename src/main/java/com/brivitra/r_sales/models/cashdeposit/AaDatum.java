/*
 * Gson model of one list row, every field a string taken as-is from the reply and exposed through
 * getters.
 */
package com.brivitra.r_sales.models.cashdeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AaDatum {

    @Expose
    @SerializedName("account_no")
    private String accountNo;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("bit_name")
    private String bitName;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("hash_id")
    private String hashId;
    /**
     * The JSON key is spelled "statuss"; the annotation, not the field name, fixes that spelling,
     * so renaming the field alone keeps the mapping while changing the annotation breaks it.
     */
    @Expose
    @SerializedName("statuss")
    private String statuss;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBitName() {
        return bitName;
    }

    public String getDate() {
        return date;
    }

    public String getHashId() {
        return hashId;
    }

    public String getStatuss() {
        return statuss;
    }
}
