// Stand-in for Glide's RequestBuilder: into(ImageView) shows the placeholder, downloads the
// GlideUrl with its headers off the main thread (HttpURLConnection), decodes it with BitmapFactory
// and sets it on the main thread; on failure the placeholder stays. A memory cache keyed by URL and
// signature is used unless skipMemoryCache is set; there is no disk cache. A newer load into the
// same view wins over an older one.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Glide, into() never checks for the main thread and returns no target, and images are
 * decoded at full size rather than scaled to the view.
 */
public class RequestBuilder {

    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "glide-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Object model) {
        this.model = model;
    }

    /**
     * Replaces the whole options object, whereas Glide's apply merges in only the options
     * explicitly set on its argument.
     */
    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        LATEST.put(view, this);
        if (model instanceof Bitmap) {
            view.setImageBitmap((Bitmap) model);
            return;
        }
        GlideUrl url = (GlideUrl) model;
        String key = url.toStringUrl() + "|" + options.getSignature();
        Bitmap cached = options.isSkipMemoryCacheSet() ? null : MEMORY.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        } else {
            view.setImageDrawable(null);
        }
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = fetch(url);
            main.post(() -> {
                if (LATEST.get(view) != this) {
                    return;
                }
                LATEST.remove(view);
                if (bitmap != null) {
                    if (!options.isSkipMemoryCacheSet()) {
                        MEMORY.put(key, bitmap);
                    }
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    static void clear(ImageView view) {
        LATEST.remove(view);
        view.setImageDrawable(null);
    }

    private static Bitmap fetch(GlideUrl url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url.toStringUrl()).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
