/*
 * Loads the first 10 statement rows of one party. The constructor builds the request params once
 * from a JSONObject of start, length and party. load sends getPartyStatement and passes a
 * ReportSelectionListener the rows with status 1, or null with another status and the failure's
 * message.
 */
package app.reports.listener;

import android.content.Context;

import com.brivitra.r_sales.models.allreports.party_report.PartyReportListResponce;
import com.brivitra.r_sales.models.api.RequestObject;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api.ApiClientHolder;

/**
 * Loads a party's last 10 transactions (its statement rows) and hands them to a
 * ReportSelectionListener with the reply's status (1 = loaded) and message.
 */
public class LastTransactionRequest {

    public Context context;
    /**
     * Filled in the constructor and sent as they are by each load, so repeated loads send the same
     * request.
     */
    public List<Object> params = new ArrayList<>();

    public LastTransactionRequest(Context context, String partyHashId) throws JSONException {
        this.context = context;
        JSONObject filter = new JSONObject();
        filter.put("iDisplayStart", "0");
        filter.put("iDisplayLength", "10");
        filter.put("party", partyHashId);
        // Each JSONObject key becomes one RequestObject name/value pair; every value goes in as a
        // string.
        for (Iterator<String> keys = filter.keys(); keys.hasNext(); ) {
            String key = keys.next();
            RequestObject param = new RequestObject();
            param.setName(key);
            param.setValue(filter.getString(key));
            params.add(param);
        }
    }

    public void load(ReportSelectionListener listener) {
        try {
            ApiClientHolder.getInstance(context).getApiClient().getPartyStatement(params, body -> {
                if (body.getStatus() == 1) {
                    Gson gson = new Gson();
                    PartyReportListResponce report = gson.fromJson(gson.toJson(body.getObject()), PartyReportListResponce.class);
                    // Passes the parsed payload.aaData with status 1 and the parsed reply's own
                    // message.
                    listener.onReportSelected(report.getPayload().getAaData(), 1, report.getMessage());
                } else {
                    // A status other than 1 gives the listener a null list, so listeners must
                    // check the status before they use the rows.
                    listener.onReportSelected(null, body.getStatus(), body.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while sending still reaches the listener once, with a null list, status 0
            // and the exception's message, which may be null.
            listener.onReportSelected(null, 0, e.getMessage());
        }
    }
}
