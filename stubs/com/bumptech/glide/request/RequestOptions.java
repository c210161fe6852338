// Stand-in for Glide's RequestOptions: keeps the placeholder, the memory-cache switch and the
// signature that RequestBuilder applies; the disk cache strategy is accepted, but the stand-in
// keeps no disk cache. diskCacheStrategyOf(..) is static: it returns a new options object with only
// that strategy set.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

public class RequestOptions {

    private int placeholderId;
    private boolean skipMemoryCache;
    private Object signature = "";

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new RequestOptions().diskCacheStrategy(strategy);
    }

    public RequestOptions signature(ObjectKey key) {
        signature = key;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public boolean isSkipMemoryCacheSet() {
        return skipMemoryCache;
    }

    public Object getSignature() {
        return signature;
    }
}
