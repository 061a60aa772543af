/*
 * Gson wrapper whose "payload" is a JSON array, mapped to a list of banks/Payload entries; null if
 * absent.
 */
package com.brivitra.r_sales.models.cashdeposit.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashDepositBanksResponce {

    @Expose
    @SerializedName("payload")
    private List<Payload> payload;

    public List<Payload> getPayload() {
        return payload;
    }
}
