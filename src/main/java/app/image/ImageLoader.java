package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net2.BitmapCallback;
import app.net2.CacheCategory;
import app.net2.ImageCallback;
import app.net2.ImageViewCallback;
import app.net2.RequestParams;
import app.util2.CommonUtilsKt;

/**
 * The app's image loader with a file cache: images are downloaded off the main thread, kept in the
 * cache directory of their {@link CacheCategory} under the MD5 of their URL, and handed to an
 * ImageView or a callback on the main thread.
 */
public final class ImageLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT_MILLIS = 30000;

    public ImageLoader() {
    }

    // --- the cache ---

    /**
     * The cached image of the URL (or stored path) in the category's cache, scaled to maxWidth
     * when it is wider (-1 keeps its size); null when nothing is cached.
     */
    public static Bitmap loadBitmap(Context context, String url, int maxWidth, CacheCategory category) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        File file = new File(CommonUtilsKt.buildFilePath(context, url, category));
        if (!file.exists()) {
            return null;
        }
        return scaleToWidth(BitmapFactory.decodeFile(file.getPath()), maxWidth);
    }

    public static Bitmap createBitmap(Context context, String path, int maxWidth, CacheCategory category) {
        return loadBitmap(context, path, maxWidth, category);
    }

    public static Bitmap getCachedBitmap(Context context, String url, int maxWidth) {
        return loadBitmap(context, url, maxWidth, CacheCategory.IMAGE);
    }

    // --- downloads ---

    /**
     * Downloads the image (a POST of the params when given, else a GET), stores it in the
     * category's cache and reports it on the main thread: onLoaded(url, bitmap), or onError().
     */
    public static void fetch(final Context context, final String url, final RequestParams params,
                             final CacheCategory category, final ImageCallback callback) {
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] bytes = download(url, params);
                if (bytes != null) {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        CommonUtilsKt.saveBytes(context, url, category, bytes, false);
                    }
                }
            } catch (Exception e) {
                bitmap = null;
            }
            final Bitmap result = bitmap;
            if (callback != null) {
                MAIN.post(() -> {
                    if (result != null) {
                        callback.onLoaded(url, result);
                    } else {
                        callback.onError();
                    }
                });
            }
        });
    }

    /** Downloads and caches the image; the callback gets the bitmap (null on failure). */
    public void load(Context context, String url, BitmapCallback callback, int width, int height, CacheCategory category) {
        fetch(context, url, null, category, toImageCallback(callback, width));
    }

    /** Posts the params to the URL, caches the image answered and reports it. */
    public void load(Context context, String url, RequestParams params, ImageCallback callback) {
        fetch(context, url, params, CacheCategory.IMAGE, callback);
    }

    // --- into views ---

    /**
     * Shows the placeholder (if any), then downloads the image into the view. The view must still
     * be showing this URL when the image arrives; the callback (if any) gets the bitmap, or null
     * on failure; the progress view is hidden once the image is shown.
     */
    public static void loadInto(Context context, String url, Drawable placeholder, ImageView imageView,
                                View progress, BitmapCallback callback, boolean cache) {
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onBitmap(null);
            }
            return;
        }
        imageView.setTag(url);
        fetch(context, url, null, cache ? CacheCategory.IMAGE : CacheCategory.API,
                new ImageViewCallback(imageView, callback, progress, MAIN));
    }

    /** Like loadInto without a callback; a cached copy is shown first unless refresh is asked. */
    public static void loadIntoView(Context context, String url, Drawable placeholder, ImageView imageView,
                                    View progress, boolean refresh) {
        if (!refresh) {
            Bitmap cached = loadBitmap(context, url, -1, CacheCategory.IMAGE);
            if (cached != null) {
                placeholder = null;
                imageView.setImageBitmap(cached);
            }
        }
        loadInto(context, url, placeholder, imageView, progress, null, true);
    }

    /** loadInto with the image scaled to width (-1 keeps its size). */
    public static void load(Context context, String url, Drawable placeholder, ImageView imageView,
                            View progress, int width, int height, BitmapCallback callback, boolean cache) {
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        fetch(context, url, null, cache ? CacheCategory.IMAGE : CacheCategory.API, new ImageCallback() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onBitmap(null);
                }
            }

            @Override
            public void onLoaded(String loadedUrl, Bitmap bitmap) {
                Bitmap scaled = scaleToWidth(bitmap, width);
                if (imageView != null) {
                    imageView.setImageBitmap(scaled);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.onBitmap(scaled);
                }
            }
        });
    }

    /** load, showing a cached copy first unless refresh is asked. */
    public static void loadImage(Context context, String url, Drawable placeholder, ImageView imageView,
                                 View progress, int width, int height, BitmapCallback callback,
                                 boolean cache, boolean refresh) {
        if (!refresh) {
            Bitmap cached = loadBitmap(context, url, width, CacheCategory.IMAGE);
            if (cached != null) {
                placeholder = null;
                imageView.setImageBitmap(cached);
            }
        }
        load(context, url, placeholder, imageView, progress, width, height, callback, cache);
    }

    /** Shows the image of the URL in the view (cached copy first). */
    public static void displayImage(Context context, String url, ImageView imageView) {
        loadIntoView(context, url, null, imageView, null, false);
    }

    // --- helpers ---

    private static ImageCallback toImageCallback(final BitmapCallback callback, final int width) {
        return new ImageCallback() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onBitmap(null);
                }
            }

            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                if (callback != null) {
                    callback.onBitmap(scaleToWidth(bitmap, width));
                }
            }
        };
    }

    private static Bitmap scaleToWidth(Bitmap bitmap, int maxWidth) {
        if (bitmap == null || maxWidth <= 0 || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        int height = bitmap.getHeight() * maxWidth / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, height), true);
    }

    private static byte[] download(String url, RequestParams params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (params != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> entry : params.params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
