// Stand-in for Glide's LazyHeaders and its Builder: the request headers of a GlideUrl.
package com.bumptech.glide.load.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Glide, sets no default User-Agent, and repeated keys replace instead of appending.
 */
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

        public LazyHeaders build() {
            return new LazyHeaders(headers);
        }
    }
}
