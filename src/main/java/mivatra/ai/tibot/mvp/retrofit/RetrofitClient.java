package mivatra.ai.tibot.mvp.retrofit;

import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URI;

import mivatra.ai.tibot.EczemaApplication;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * All fields are built once when the class loads, so EczemaApplication.getInstance() must already
 * return the application by then.
 */
public class RetrofitClient
{
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, kept in the app cache directory.
     */
    private static int cacheSize = 10 * 1024 * 1024; // 10 MiB

    private static Cache cache = new Cache(EczemaApplication.getInstance().getCacheDir(), cacheSize);

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().cache(cache).build();

    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));

    /**
     * The backend address: the system property tibot.base.url when it is set, else the given one.
     */
    private static String baseUrl()
    {
        return System.getProperty("tibot.base.url", "https://api.example/");
    }

    /**
     * A fixed address of another host, reached through tibot.base.url when it is set: its path
     * stays, the scheme and host become the setting's.
     */
    public static String atBase(String address)
    {
        String base = System.getProperty("tibot.base.url");
        if (base == null) return address;
        URI uri = URI.create(address);
        return URI.create(base).resolve(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).toString();
    }

    /**
     * Each service is built against the address setting as it stands when the service is made.
     */
    public static <S> S createService(Class<S> serviceClass)
    {
        return retrofitBuilder.baseUrl(baseUrl()).build().create(serviceClass);
    }
}
