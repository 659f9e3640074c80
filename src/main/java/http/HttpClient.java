package http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (gson answers, RxJava2 calls) for the base URLs the repositories
 * pass. When the system property {@value #API_SERVER} is set (e.g. "http://127.0.0.1:8080"),
 * every request's scheme, host and port are pointed at that server and its path and query are
 * kept, so the URLs in the code stay as they are.
 */
public class HttpClient {

    /** The setting naming the API server every host is sent to. */
    public static final String API_SERVER = "api.server";

    private static volatile HttpClient instance;

    private final OkHttpClient okHttpClient;

    private HttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ApiServerInterceptor())
                .build();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /** The shared client, for requests made outside Retrofit. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public <S> S createService(String baseUrl, Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public <S> S createMarketService(String baseUrl, Class<S> service) {
        return createService(baseUrl, service);
    }

    public <S> S createServiceWithUrl(String baseUrl, Class<S> service) {
        return createService(baseUrl, service);
    }

    public <S> S createApi(String baseUrl, Class<S> service) {
        return createService(baseUrl, service);
    }

    /**
     * Sends each request to the server named by {@value #API_SERVER}, read per request; without
     * it the request goes where its URL says.
     */
    private static class ApiServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(API_SERVER);
            if (server != null && !server.isEmpty()) {
                HttpUrl target = HttpUrl.get(server);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
