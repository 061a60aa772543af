/*
 * Lazily creates one shared ApiManager that holds one ApiRequests. getInstance is synchronized, so
 * concurrent first calls still end up with a single instance.
 */
package app.api;

import android.content.Context;

public class ApiManager {

    private ApiRequests apiRequests;
    private static ApiManager instance;

    private ApiManager(Context context) {
        apiRequests = new ApiRequests();
    }

    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) instance = new ApiManager(context);
        return instance;
    }

    public ApiRequests getApiRequests() {
        return apiRequests;
    }
}
