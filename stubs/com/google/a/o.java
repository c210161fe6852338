// Stand-in for Gson's JsonObject under its obfuscated name, over real Gson: a(name) is get(name).
package com.google.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class o extends l {

    o(JsonObject element) {
        super(element);
    }

    public l a(String name) {
        JsonElement member = ((JsonObject) element).get(name);
        return member == null ? null : new l(member);
    }
}
