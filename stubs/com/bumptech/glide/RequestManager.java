// Stand-in for Glide's RequestManager: starts a request for a GlideUrl or a Bitmap.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;

public class RequestManager {

    RequestManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
    }

    public RequestBuilder load(GlideUrl url) {
        return new RequestBuilder(url);
    }

    public RequestBuilder load(Bitmap bitmap) {
        return new RequestBuilder(bitmap);
    }

    /** Drops the view's pending load and empties the view. */
    public void clear(ImageView view) {
        RequestBuilder.clear(view);
    }
}
