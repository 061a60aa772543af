package app.api;

import app.config.AppConfig;

import com.brivitra.r_sales.utility.StaticUtility;

import d.d.j.g_2;

import java.util.concurrent.TimeUnit;

import o.n_2;
import o.q.a.h_2;
import o.r.a.a_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Factory case pattern for generating retrofit client
 */
public class HttpClientFactory {

    /**
     * Builds a new client on each call, with no retries, redirects or cache. Connect, read, write
     * and the whole call each allow up to 10 minutes.
     */
    public static n_2 createRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .callTimeout(10, TimeUnit.MINUTES)
                .connectTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .followRedirects(false)
                .followSslRedirects(false)
                .cache(null);
        // Runs on every request. header() replaces any same-named header already present, so these
        // four values always win over per-call ones.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder()
                    .header("App-Id", AppConfig.APP_ID)
                    .header("App-Secret", AppConfig.APP_SECRET)
                    .header("Content-Type", StaticUtility.CONTENT_TYPE)
                    .header("Auth-Token", StaticUtility.USER_TOKEN)
                    .method(request.method(), request.body());
            request = requestBuilder.build();
            return chain.proceed(request);
        });

        return new n_2.b_2()
                .c(AppConfig.BASE_URL)
                .i(builder.build())
                .a(h_2.d())
                .b(a_2.g(new g_2()
                        .v().d()))
                .e();
    }
}
