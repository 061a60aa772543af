/*
 * Gson target for viewing one service sale; its payload parses into the accessories report details
 * Payload class, so a service sale's detail is read into the same class as an accessories report's
 * detail.
 */
package com.brivitra.r_sales.models.service.viewservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewServiceSaleResponce {

    @Expose
    @SerializedName("payload")
    private com.brivitra.r_sales.models.allreports.accessories.details.Payload payload;

    public com.brivitra.r_sales.models.allreports.accessories.details.Payload getPayload() {
        return payload;
    }
}
