// Stand-in for Retrofit under its obfuscated name (a_2 is its Builder): a(Class) makes a service
// whose methods make the HTTP calls that their c.b.* annotations describe, through the okhttp3
// client; bodies through the converter; a method that returns c.b_2 gives the Call, any other goes
// through the call adapter.
package c;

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
import okhttp3.RequestBody;
import okhttp3.ab;
import okhttp3.w;
import okhttp3.x;

public final class s {

    private final String baseUrl;
    private final x client;
    private final com.c.a.a.a.g callAdapter;
    private final c.a.a.a_2 converter;

    private s(a_2 builder) {
        this.baseUrl = builder.baseUrl;
        this.client = builder.client;
        this.callAdapter = builder.callAdapter;
        this.converter = builder.converter;
    }

    /** create(service) */
    public <T> T a(Class<T> service) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            HttpCall<Object> call = new HttpCall<>(method, args == null ? new Object[0] : args);
            return method.getReturnType() == b_2.class ? call : callAdapter.adapt(call);
        };
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler));
    }

    private final class HttpCall<T> implements b_2<T> {

        private final Method method;
        private final Object[] args;

        HttpCall(Method method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        @Override
        @SuppressWarnings("unchecked")
        public r<T> execute() throws IOException {
            okhttp3.Response raw = client.newCall(request()).execute();
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return new r<>(raw, raw.d() ? (T) converter.fromBody(raw.h(), type) : null);
        }

        @Override
        public void a(d_2<T> callback) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            Thread thread = new Thread(() -> {
                try {
                    r<T> response = execute();
                    mainThread.post(() -> callback.a(this, response));
                } catch (Exception e) {
                    mainThread.post(() -> callback.a(this, e));
                }
            }, "Retrofit call");
            thread.setDaemon(true);
            thread.start();
        }

        private okhttp3.Request request() throws IOException {
            String httpMethod;
            String url;
            if (method.isAnnotationPresent(c.b.f.class)) {
                httpMethod = "GET";
                url = method.getAnnotation(c.b.f.class).a();
            } else if (method.isAnnotationPresent(c.b.o.class)) {
                httpMethod = "POST";
                url = method.getAnnotation(c.b.o.class).a();
            } else {
                httpMethod = "DELETE";
                url = method.getAnnotation(c.b.b_2.class).a();
            }
            Map<String, String> headers = new LinkedHashMap<>();
            List<w.b_2> parts = new ArrayList<>();
            StringBuilder form = new StringBuilder();
            ab body = null;
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int p = 0; p < args.length; p++) {
                Object value = args[p];
                for (Annotation annotation : annotations[p]) {
                    if (value == null) {
                        continue;
                    }
                    if (annotation instanceof c.b.i) {
                        headers.put(((c.b.i) annotation).a(), String.valueOf(value));
                    } else if (annotation instanceof c.b.y) {
                        url = (String) value;
                    } else if (annotation instanceof c.b.a_2) {
                        body = converter.toBody(value);
                    } else if (annotation instanceof c.b.q) {
                        String name = ((c.b.q) annotation).a();
                        parts.add(name.isEmpty() ? (w.b_2) value : new w.b_2(name, null, (ab) value));
                    } else if (annotation instanceof c.b.c_2) {
                        form.append(form.length() == 0 ? "" : "&")
                                .append(URLEncoder.encode(((c.b.c_2) annotation).a(), StandardCharsets.UTF_8))
                                .append('=')
                                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
                    }
                }
            }
            if (method.isAnnotationPresent(c.b.l.class)) {
                body = new w(parts);
            } else if (method.isAnnotationPresent(c.b.e.class)) {
                body = RequestBody.create(MediaType.b("application/x-www-form-urlencoded"), form.toString());
            }
            return new okhttp3.Request(httpMethod, URI.create(baseUrl).resolve(url).toURL(), headers, body);
        }
    }

    public static final class a_2 {

        private String baseUrl;
        private x client;
        private com.c.a.a.a.g callAdapter;
        private c.a.a.a_2 converter;

        /** baseUrl(address) */
        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** client(client) */
        public a_2 a(x client) {
            this.client = client;
            return this;
        }

        /** addCallAdapterFactory(factory) */
        public a_2 a(com.c.a.a.a.g callAdapter) {
            this.callAdapter = callAdapter;
            return this;
        }

        /** addConverterFactory(factory) */
        public a_2 a(c.a.a.a_2 converter) {
            this.converter = converter;
            return this;
        }

        /** build() */
        public s a() {
            return new s(this);
        }
    }
}
