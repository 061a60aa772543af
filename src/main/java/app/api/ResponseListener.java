/*
 * Single callback through which ApiRequests2 delivers each request's outcome.
 */
package app.api;

import com.brivitra.r_sales.models.api.ResponseBody;

public interface ResponseListener {
    void onResponse(ResponseBody responseBody);
}
