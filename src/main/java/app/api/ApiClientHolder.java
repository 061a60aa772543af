package app.api;

import android.content.Context;

/**
 * Lazily created singleton holding one ApiRequests2, as ApiManager does for ApiRequests.
 */
public class ApiClientHolder {

    private final ApiRequests2 apiClient = new ApiRequests2();
    private static ApiClientHolder instance;

    public static synchronized ApiClientHolder getInstance(Context context) {
        if (instance == null) instance = new ApiClientHolder();
        return instance;
    }

    public ApiRequests2 getApiClient() {
        return apiClient;
    }
}
