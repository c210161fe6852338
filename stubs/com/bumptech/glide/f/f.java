// Stand-in: the obfuscated twin of Glide's RequestOptions (com.bumptech.glide.f.f). Its static
// a(DiskCacheStrategy twin) is diskCacheStrategyOf: a new options object with that strategy.
package com.bumptech.glide.f;

import com.bumptech.glide.load.b.j;
import com.bumptech.glide.request.RequestOptions;

public class f extends RequestOptions {

    public static f a(j strategy) {
        f options = new f();
        options.diskCacheStrategy(strategy);
        return options;
    }

    @Override
    public f a(int resourceId) {
        super.a(resourceId);
        return this;
    }

    @Override
    public f b(boolean skip) {
        super.b(skip);
        return this;
    }
}
