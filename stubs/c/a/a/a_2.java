// Stand-in for Retrofit's GsonConverterFactory under its obfuscated name: a(gson) is create(gson);
// request bodies are written as JSON and replies read from JSON, through Gson.
package c.a.a;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.ab;
import okhttp3.ad;

public final class a_2 {

    private final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    public static a_2 a(Gson gson) {
        return new a_2(gson);
    }

    public ab toBody(Object value) {
        return RequestBody.create(MediaType.b("application/json; charset=UTF-8"), gson.toJson(value));
    }

    /** The reply itself for ResponseBody (ad), else the reply read as JSON of the given type. */
    public Object fromBody(ad body, Type type) throws IOException {
        if (type == ResponseBody.class || type == ad.class) {
            return body;
        }
        return gson.fromJson(body.string(), type);
    }
}
