/*
 * Stand-in for Glide 4's RequestBuilder (Glide's AAR needs the support libraries, not served
 * here): into(ImageView) shows the placeholder at once, then on a background thread fetches the
 * model (http(s) URL through okhttp, file path, File, Uri or drawable resource), decodes it with
 * BitmapFactory, crops it to the override size, applies RoundedCorners and sets it on the view
 * from the main thread; a null/empty model or a failed fetch or decode shows the error drawable.
 * Only the latest request for a view may set its image, so recycled rows keep the right picture.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "glide-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** The latest request of each view; touched on the main thread only. */
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        CURRENT.put(view, this);
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        } else {
            view.setImageDrawable(null);
        }
        if (model == null || "".equals(model)) {
            showError(view);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // There is no memory or disk cache, so every into() fetches and decodes again, unlike
        // Glide.
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            Drawable drawable = null;
            try {
                bitmap = decode();
                if (bitmap == null && model instanceof Integer) {
                    // Not a bitmap resource (e.g. a shape or vector): shown as the drawable it is.
                    drawable = context.getResources().getDrawable((Integer) model, context.getTheme());
                }
            } catch (Exception e) {
                bitmap = null;
            }
            final Bitmap result = bitmap == null ? null : transform(bitmap);
            final Drawable plain = drawable;
            main.post(() -> {
                if (CURRENT.get(view) != this) {
                    return;
                }
                CURRENT.remove(view);
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (plain != null) {
                    view.setImageDrawable(plain);
                } else {
                    showError(view);
                }
            });
        });
    }

    private void showError(ImageView view) {
        if (options.getErrorId() != 0) {
            view.setImageResource(options.getErrorId());
        }
    }

    private Bitmap decode() throws IOException {
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        if (model instanceof File) {
            return BitmapFactory.decodeFile(((File) model).getPath());
        }
        String text = model.toString();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(text).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        if (model instanceof Uri || text.startsWith("content:") || text.startsWith("file:")
                || text.startsWith("android.resource:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(text))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(text);
    }

    private Bitmap transform(Bitmap bitmap) {
        int width = options.getOverrideWidth();
        int height = options.getOverrideHeight();
        // Always centre-crops to the override size, unlike Glide, which crops only when an option
        // or the view's scale type asks for it.
        if (width > 0 && height > 0) {
            // Centre crop: scale to cover the override size, then cut out its middle.
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            int scaledWidth = Math.max(width, Math.round(bitmap.getWidth() * scale));
            int scaledHeight = Math.max(height, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            bitmap = Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2,
                    width, height);
        }
        if (options.getTransformation() != null) {
            bitmap = options.getTransformation().transform(bitmap);
        }
        return bitmap;
    }
}
