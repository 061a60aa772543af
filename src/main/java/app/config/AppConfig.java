/*
 * Holds fixed build details and the app credentials that are sent as request headers.
 */
package app.config;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.salesapp";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 31;
    public static final String VERSION_NAME = "3.3";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Read once when the class loads: the sales.base_url system property if it is set, otherwise
     * the built-in default.
     */
    public static final String BASE_URL = System.getProperty("sales.base_url", "https://backend.example");
}
