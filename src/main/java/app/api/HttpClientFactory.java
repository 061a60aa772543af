/*
 * Builds a Retrofit instance over an OkHttp client whose interceptor adds app and user headers to
 * every request, with a lenient Gson converter and an RxJava 2 call adapter. Each createRetrofit
 * call builds a fresh client.
 */
package app.api;

import app.config.AppConfig;

import com.brivitra.r_sales.utility.StaticUtility;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Factory case pattern for generating retrofit client
 */
public class HttpClientFactory {

    public static Retrofit createRetrofit() {
        // Connection failures are not retried, redirects are returned rather than followed,
        // nothing is cached, and each call may take up to ten minutes in total.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .callTimeout(10, TimeUnit.MINUTES)
                .connectTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .followRedirects(false)
                .followSslRedirects(false)
                .cache(null);
        // Header values are read from AppConfig and StaticUtility on every request, so a new
        // USER_TOKEN applies to later calls without rebuilding the client. header() replaces any
        // header of the same name already set.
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

        return new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setLenient().create()))
                .build();
    }
}
