// Stand-in for Gson's GsonBuilder under its obfuscated name, over real Gson: a() is setLenient(),
// b() create(); @com.google.a.a.c_2(a = name) names a JSON field, as SerializedName does.
package com.google.a;

import com.google.a.a.c_2;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;

public final class g {

    static final FieldNamingStrategy NAMES = field -> {
        c_2 name = field.getAnnotation(c_2.class);
        return name != null ? name.a() : field.getName();
    };

    private final GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(NAMES);

    public g a() {
        builder.setLenient();
        return this;
    }

    public f b() {
        return new f(builder.create());
    }
}
