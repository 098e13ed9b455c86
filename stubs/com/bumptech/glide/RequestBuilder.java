// Stand-in for Glide's RequestBuilder (com.bumptech.glide.RequestBuilder): placeholder, then URL, file or resource.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The placeholder is shown at once; an Integer model is a resource id, a URL is fetched (through
 * the server of the dorvobex.server setting when it is set), any other string is a content or
 * file URI or a file path. The bitmap is set on the main thread if the view still wants it.
 * On failure the placeholder stays.
 */
public class RequestBuilder {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** The latest request of each view, touched on the main thread only. */
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private int placeholderId;
    private Drawable placeholder;

    RequestBuilder(Context context) {
        // The load is not tied to an activity's lifecycle, unlike Glide.with, which pauses and
        // clears loads with the activity or fragment.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestBuilder placeholder(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    /** The stand-in keeps no memory cache. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    public void into(final ImageView view) {
        CURRENT.put(view, this);
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (model instanceof Integer) {
            // The resource is set at once on the calling thread, while Glide loads resources off
            // the main thread as well.
            view.setImageResource((Integer) model);
            return;
        }
        final String source = model == null ? "" : model.toString();
        if (source.isEmpty()) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = decode(source);
            if (bitmap != null) {
                main.post(() -> {
                    // An earlier load of the same view is not cancelled, as Glide would do: it
                    // still runs, and only its result is dropped here.
                    if (CURRENT.get(view) == this) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private Bitmap decode(String source) {
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                HttpUrl.Builder url = HttpUrl.get(source).newBuilder();
                String server = System.getProperty("dorvobex.server");
                if (server != null && !server.isEmpty()) {
                    HttpUrl base = HttpUrl.get(server);
                    url.scheme(base.scheme()).host(base.host()).port(base.port());
                }
                try (Response response = CLIENT.newCall(new Request.Builder().url(url.build()).build()).execute()) {
                    // Decoded at full size with no disk cache, unlike Glide, which by default
                    // downsamples to the view's size and caches on disk.
                    return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                }
            }
            if (source.contains(":")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(source);
        } catch (Exception e) {
            Log.w("Glide", "cannot load " + source, e);
            return null;
        }
    }
}
