// Stand-in for Retrofit's GsonConverterFactory: request bodies are written as JSON and replies read
// from JSON, through Gson.
package retrofit2.converter.gson;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory {

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public RequestBody toBody(Object value) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value));
    }

    /** The reply itself for ResponseBody, else the reply read as JSON of the given type. */
    public Object fromBody(ResponseBody body, Type type) throws IOException {
        if (type == ResponseBody.class) {
            return body;
        }
        return gson.fromJson(body.string(), type);
    }
}
