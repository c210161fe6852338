// Stand-in for Glide's GlideUrl: an image address with the headers sent with its request.
package com.bumptech.glide.load.model;

import java.util.Map;

public class GlideUrl {

    private final String url;
    private final LazyHeaders headers;

    public GlideUrl(String url, LazyHeaders headers) {
        this.url = url;
        this.headers = headers;
    }

    public String toStringUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public String toString() {
        return url;
    }
}
