// Stand-in for Retrofit and its Builder: create(Class) makes a service whose methods make the HTTP
// calls that their retrofit2.http annotations describe, through the okhttp3 client; bodies through
// the converter; a method that returns Call gives the Call, any other goes through the call
// adapter.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public final class Retrofit {

    private final String baseUrl;
    private final OkHttpClient client;
    private final RxJava2CallAdapterFactory callAdapter;
    private final GsonConverterFactory converter;

    private Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.client = builder.client;
        this.callAdapter = builder.callAdapter;
        this.converter = builder.converter;
    }

    public <T> T create(Class<T> service) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            HttpCall<Object> call = new HttpCall<>(method, args == null ? new Object[0] : args);
            return method.getReturnType() == Call.class ? call : callAdapter.adapt(call);
        };
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler));
    }

    private final class HttpCall<T> implements Call<T> {

        private final Method method;
        private final Object[] args;

        HttpCall(Method method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        /**
         * Unlike Retrofit's call, this one can be executed or enqueued again, sending the request
         * anew instead of throwing IllegalStateException, and a 204 or 205 reply still goes
         * through the converter instead of giving a null body.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Response<T> execute() throws IOException {
            okhttp3.Response raw = client.newCall(request()).execute();
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return new Response<>(raw, raw.isSuccessful() ? (T) converter.fromBody(raw.body(), type) : null);
        }

        @Override
        public void enqueue(Callback<T> callback) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            // Each enqueue starts its own daemon thread, where Retrofit hands the call to the
            // OkHttp client's dispatcher.
            Thread thread = new Thread(() -> {
                try {
                    Response<T> response = execute();
                    mainThread.post(() -> callback.onResponse(this, response));
                } catch (Exception e) {
                    mainThread.post(() -> callback.onFailure(this, e));
                }
            }, "Retrofit call");
            thread.setDaemon(true);
            thread.start();
        }

        private okhttp3.Request request() throws IOException {
            String httpMethod;
            String url;
            if (method.isAnnotationPresent(GET.class)) {
                httpMethod = "GET";
                url = method.getAnnotation(GET.class).value();
            } else if (method.isAnnotationPresent(POST.class)) {
                httpMethod = "POST";
                url = method.getAnnotation(POST.class).value();
            } else {
                httpMethod = "DELETE";
                url = method.getAnnotation(DELETE.class).value();
            }
            Map<String, String> headers = new LinkedHashMap<>();
            List<MultipartBody.Part> parts = new ArrayList<>();
            StringBuilder form = new StringBuilder();
            RequestBody body = null;
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int p = 0; p < args.length; p++) {
                Object value = args[p];
                for (Annotation annotation : annotations[p]) {
                    // A null argument is skipped under every annotation, while Retrofit throws for
                    // a null @Body or @Url.
                    if (value == null) {
                        continue;
                    }
                    if (annotation instanceof Header) {
                        headers.put(((Header) annotation).value(), String.valueOf(value));
                    } else if (annotation instanceof Url) {
                        url = (String) value;
                    } else if (annotation instanceof Body) {
                        body = converter.toBody(value);
                    } else if (annotation instanceof Part) {
                        String name = ((Part) annotation).value();
                        parts.add(name.isEmpty() ? (MultipartBody.Part) value
                                : MultipartBody.Part.createFormData(name, null, (RequestBody) value));
                    } else if (annotation instanceof Field) {
                        form.append(form.length() == 0 ? "" : "&")
                                .append(URLEncoder.encode(((Field) annotation).value(), StandardCharsets.UTF_8))
                                .append('=')
                                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
                    }
                }
            }
            if (method.isAnnotationPresent(Multipart.class)) {
                body = new MultipartBody(parts);
            } else if (method.isAnnotationPresent(FormUrlEncoded.class)) {
                body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form.toString());
            }
            return new okhttp3.Request(httpMethod, URI.create(baseUrl).resolve(url).toURL(), headers, body);
        }
    }

    public static final class Builder {

        private String baseUrl;
        private OkHttpClient client;
        private RxJava2CallAdapterFactory callAdapter;
        private GsonConverterFactory converter;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder addCallAdapterFactory(RxJava2CallAdapterFactory callAdapter) {
            this.callAdapter = callAdapter;
            return this;
        }

        public Builder addConverterFactory(GsonConverterFactory converter) {
            this.converter = converter;
            return this;
        }

        /**
         * A missing base URL is not checked here, while Retrofit's build throws
         * IllegalStateException for it.
         */
        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
