// Stand-in for Gson's GsonBuilder under its obfuscated name, over real Gson: a() is setLenient(),
// b() create().
package com.google.a;

import com.google.gson.GsonBuilder;

public final class g {

    private final GsonBuilder builder = new GsonBuilder();

    public g a() {
        builder.setLenient();
        return this;
    }

    public f b() {
        return new f(builder.create());
    }
}
