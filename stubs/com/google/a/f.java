// Stand-in for Gson under its obfuscated name, over real Gson: a(l, Class) is fromJson,
// a(Object, Type) toJson.
package com.google.a;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public final class f {

    private final Gson gson;

    public f() {
        this(new Gson());
    }

    f(Gson gson) {
        this.gson = gson;
    }

    public <T> T a(l json, Class<T> type) {
        return gson.fromJson(json.element, type);
    }

    public String a(Object source, Type type) {
        return gson.toJson(source, type);
    }

    public String toJson(Object source) {
        return gson.toJson(source);
    }

    /** Reads JSON text as the given type; o (JsonObject) as well as the app's own classes. */
    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, Type type) {
        if (type == o.class) {
            return (T) new o(JsonParser.parseString(json).getAsJsonObject());
        }
        return gson.fromJson(json, type);
    }
}
