package app.api;

/**
 * The one way to the server's calls: a SalesApi built on HttpClientFactory's Retrofit.
 */
public class ApiClient {

    public static SalesApi getService() {
        return HttpClientFactory.createRetrofit().create(SalesApi.class);
    }
}
