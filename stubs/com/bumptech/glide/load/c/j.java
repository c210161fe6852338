// Stand-in: the obfuscated twin of Glide's LazyHeaders (com.bumptech.glide.load.c.j) and of its
// Builder (j.a_2, with a(String, String) = addHeader and a() = build).
package com.bumptech.glide.load.c;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

public class j extends LazyHeaders {

    j(Map<String, String> headers) {
        super(headers);
    }

    public static class a_2 extends LazyHeaders.Builder {

        @Override
        public a_2 a(String key, String value) {
            super.a(key, value);
            return this;
        }

        @Override
        public j a() {
            return new j(headers);
        }
    }
}
