package mivatra.ai.tibot.mvp.retrofit;

import c.s;

import com.google.a.f;
import com.google.a.g;

import mivatra.ai.tibot.EczemaApplication;

import okhttp3.c_2;
import okhttp3.x;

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

    private static c_2 cache = new c_2(EczemaApplication.getInstance().getCacheDir(), cacheSize);

    private static x okHttpClient = new x.a_2().a(cache).a();

    private static f gson = new g()
            .a()
            .b();

    private static s.a_2 retrofitBuilder = new s.a_2()
            .a("https://api.example/")
            .a(okHttpClient)
            .a(com.c.a.a.a.g.a())
            .a(c.a.a.a_2.a(gson));
    private static s retrofit = retrofitBuilder.a();

    public static <S> S createService(Class<S> serviceClass)
    {
        return retrofit.a(serviceClass);
    }
}
