// Stand-in: the obfuscated twin of Glide's GlideUrl (com.bumptech.glide.load.c.g).
package com.bumptech.glide.load.c;

import com.bumptech.glide.load.model.GlideUrl;

public class g extends GlideUrl {

    public g(String url, j headers) {
        super(url, headers);
    }
}
