// Stand-in for Glide's LazyHeaders and its Builder: the request headers of a GlideUrl.
// Builder.a(String, String) and a() are the obfuscated names of addHeader and build.
package com.bumptech.glide.load.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LazyHeaders {

    private final Map<String, String> headers;

    protected LazyHeaders(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static class Builder {

        protected final Map<String, String> headers = new LinkedHashMap<>();

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder a(String key, String value) {
            return addHeader(key, value);
        }

        public LazyHeaders build() {
            return new LazyHeaders(headers);
        }

        public LazyHeaders a() {
            return build();
        }
    }
}
