// Stand-in for org.json's JSONObject under its obfuscated name, over Android's org.json: a() is
// keys(), a(String) get, e getJSONArray, f getJSONObject, g getLong, h getString, p optLong,
// q optString.
package org.b;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    private final JSONObject json;

    public c_2(String source) {
        try {
            json = new JSONObject(source);
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public c_2(Map<?, ?> map) {
        json = new JSONObject(map);
    }

    c_2(JSONObject json) {
        this.json = json;
    }

    public Iterator<String> a() {
        return json.keys();
    }

    public Object a(String name) {
        try {
            return json.get(name);
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public a_2 e(String name) {
        try {
            return new a_2(json.getJSONArray(name));
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public c_2 f(String name) {
        try {
            return new c_2(json.getJSONObject(name));
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public long g(String name) {
        try {
            return json.getLong(name);
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public String h(String name) {
        try {
            return json.getString(name);
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public long p(String name) {
        return json.optLong(name);
    }

    public String q(String name) {
        return json.optString(name);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
