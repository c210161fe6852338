// Stand-in for org.json's JSONArray under its obfuscated name, over Android's org.json: a() is
// length(), e(int) getJSONObject(int).
package org.b;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 {

    private final JSONArray json;

    a_2(JSONArray json) {
        this.json = json;
    }

    public int a() {
        return json.length();
    }

    public c_2 e(int index) {
        try {
            return new c_2(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }
}
