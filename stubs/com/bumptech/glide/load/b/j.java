// Stand-in: the obfuscated twin of Glide's DiskCacheStrategy (com.bumptech.glide.load.b.j); b is NONE.
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class j extends DiskCacheStrategy {

    public static final j b = new j("NONE");

    private j(String name) {
        super(name);
    }
}
