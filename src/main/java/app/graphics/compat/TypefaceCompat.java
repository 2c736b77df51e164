package app.graphics.compat;

import app.relay.FontResultDispatcher;

import app.runnable.DelayedCallbackRunnable;

import app.velvaza.ui.MultiPurposeHolder;

import app.dispatch.DispatchingHandler;

import app.font.FontEntry;
import app.font.FontFileInfo;
import app.font.FontFileInfoList;
import app.font.FontResultCallback;
import app.font.ProviderFontEntry;

import app.font.provider.FontLoadCallback;
import app.font.provider.FontLoadErrorRunnable;
import app.font.provider.FontLoadResult;
import app.font.provider.FontLoadTask;
import app.font.provider.TypefaceLoader;

import app.font.impl.FontVariationHelper;

import http.LoaderTask;

import app.task.TaskRunner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.f_2;
import androidx.collection.l_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A helper for accessing features in {@link Typeface}.
 */
public abstract class TypefaceCompat {

    /**
     * The fontLock.getClass() calls below only dereference fontLock; their results are discarded.
     */
    public static final FontVariationHelper fontLock = new FontVariationHelper();

    // Maximum size for resolved typeface cache.
    private static final int MAX_CACHE_SIZE = 16;

    // Resource based typeface cache
    public static final f_2 typefaceCache =
            new f_2(MAX_CACHE_SIZE);

    /**
     * Returns a cache key used in the typeface cache. This depends on style, weight and resource id.
     *
     * @param resources A resources instance.
     * @param id        A resources ID.
     * @param text      A font file path.
     * @param weight    A font weight.
     * @param style     A target style.
     * @return A cache key.
     */
    public static String createResourceCacheKey(Resources resources, int id,
                                                String text, int weight, int style) {
        // Key example: package "app", path "a.ttf", weight 400, id 7, style 0 gives
        // "app-a.ttf-400-7-0".
        return resources.getResourcePackageName(id)
                + '-' + text + '-' + weight + '-' + id + '-' + style;
    }

    /**
     * Creates a {@link Typeface} from a single font resource and caches it.
     *
     * @param resources A resources instance.
     * @param id        A resources ID.
     * @param tempFile  The font file path, used in the cache key.
     * @param weight    A font weight, used in the cache key.
     * @param style     The target style, used in the cache key.
     * @return A typeface if available, {@code null} otherwise.
     */
    public static Typeface createFromResource(Resources resources,
                                              int id, String tempFile, int weight, int style) {
        fontLock.getClass();
        Typeface typeface = null;
        try {
            // Any exception while building leaves typeface null, so nothing is cached.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            // The style comes from the font itself. The style argument only affects the cache key.
            typeface = new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            // Font load failed.
        }
        if (typeface != null) {
            String key = createResourceCacheKey(resources, id, tempFile, weight, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    /**
     * Creates a {@link Typeface} from a font family entry, either through a font provider or from
     * bundled font files, and caches the result.
     *
     * @param context         A context.
     * @param entry           A provider entry or a list of font files.
     * @param resources       A resources instance.
     * @param resourcesId     A resources id.
     * @param path            A font file path.
     * @param weight          A font weight.
     * @param style           A target style.
     * @param fontCallback    A font load callback, may be null.
     * @param isBlockingFetch Whether the provider entry's fetch strategy and timeout apply.
     * @return A typeface if available, {@code null} otherwise.
     */
    public static Typeface createTypeface(Context context,
                                          FontEntry entry,
                                          Resources resources,
                                          int resourcesId,
                                          String path,
                                          int weight,
                                          int style,
                                          FontResultCallback fontCallback,
                                          boolean isBlockingFetch) {
        Typeface typeface = null;
        if (entry instanceof ProviderFontEntry) {
            ProviderFontEntry providerEntry = (ProviderFontEntry) entry;
            String query = providerEntry.familyName;
            Typeface systemFallback = null;
            if (query != null && !query.isEmpty()) {
                Typeface system = Typeface.create(query, Typeface.NORMAL);
                Typeface defaultTf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // A system result equal to the default typeface counts as no match.
                if (system != null && !system.equals(defaultTf)) {
                    systemFallback = system;
                }
            }
            if (systemFallback != null) {
                if (fontCallback != null) {
                    // The callback is posted to the main thread even though the typeface is
                    // returned here. The early return skips the cache step at the end, so system
                    // fallbacks never enter typefaceCache.
                    new Handler(Looper.getMainLooper()).post(
                            new DelayedCallbackRunnable(8, fontCallback, systemFallback));
                }
                return systemFallback;
            }
            // With isBlockingFetch, fetchStrategy 0 means block. Otherwise the fetch blocks only
            // when there is no callback to report to. A timeout of -1 means no time limit.
            boolean blocking = isBlockingFetch
                    ? providerEntry.fetchStrategy == 0 : fontCallback == null;
            int timeout = isBlockingFetch ? providerEntry.timeoutMs : -1;
            Handler fontCallbackHandler = new Handler(Looper.getMainLooper());
            DispatchingHandler fontCallbackDelegate = new DispatchingHandler(10, false);
            fontCallbackDelegate.target = fontCallback;
            MultiPurposeHolder request = providerEntry.authority;
            FontResultDispatcher dispatcher =
                    new FontResultDispatcher(29, fontCallbackDelegate, fontCallbackHandler, false);
            // This key is for TypefaceLoader's cache and pending map, separate from the resource
            // cache key. For example, id "abc" with style 1 gives "abc-1".
            String key = (String) request.id + "-" + style;
            Typeface cached = (Typeface) TypefaceLoader.typefaceCache.get(key);
            if (cached != null) {
                // A cache hit still reports through the delegate on the main thread.
                fontCallbackHandler.post(new TaskRunner(6, fontCallbackDelegate, cached));
                typeface = cached;
            } else if (blocking) {
                if (timeout == -1) {
                    // With no timeout, the load runs on the calling thread.
                    FontLoadResult result = TypefaceLoader.getFontSync(key, context, request, style);
                    dispatcher.deliver(result);
                    typeface = result.typeface;
                } else {
                    FontLoadTask task = new FontLoadTask(key, context, request, style, 0);
                    try {
                        Future future = TypefaceLoader.executor.submit(task);
                        Object value;
                        try {
                            value = future.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            // Execution failures are rethrown unchecked and escape this method.
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            // A timeout becomes an InterruptedException so it takes the same path
                            // as interruption: error -3 is posted and typeface stays null.
                            throw new InterruptedException("timeout");
                        }
                        FontLoadResult result = (FontLoadResult) value;
                        dispatcher.deliver(result);
                        typeface = result.typeface;
                    } catch (InterruptedException e) {
                        // Timed out or interrupted: report a load failure on the dispatcher's handler.
                        DispatchingHandler delegate = (DispatchingHandler) dispatcher.first;
                        ((Handler) dispatcher.second).post(new FontLoadErrorRunnable(-3, 0, delegate));
                    }
                }
            } else {
                FontLoadCallback pendingCallback = new FontLoadCallback(dispatcher, 0);
                // The check and the insert share one lock, so only the first request for a key
                // starts a load.
                synchronized (TypefaceLoader.lock) {
                    l_2 pending = TypefaceLoader.pendingRequests;
                    ArrayList list = (ArrayList) pending.get(key);
                    if (list != null) {
                        // A load for this key is already running; this callback receives its result.
                        list.add(pendingCallback);
                        // Later requests for the same key return null at once and get the typeface
                        // only through their callback. They also skip the cache step.
                        return null;
                    }
                    ArrayList newList = new ArrayList<>();
                    newList.add(pendingCallback);
                    pending.put(key, newList);
                }
                FontLoadTask task = new FontLoadTask(key, context, request, style, 1);
                FontLoadCallback completion = new FontLoadCallback(key, 1);
                Handler replyHandler;
                // The reply goes to the current thread's looper, or to the main looper when the
                // thread has none.
                if (Looper.myLooper() == null) {
                    replyHandler = new Handler(Looper.getMainLooper());
                } else {
                    replyHandler = new Handler();
                }
                LoaderTask loaderTask = new LoaderTask();
                loaderTask.callable = task;
                loaderTask.consumer = completion;
                loaderTask.handler = replyHandler;
                // The asynchronous path leaves typeface null, so it returns null and caches
                // nothing here.
                TypefaceLoader.executor.execute(loaderTask);
            }
        } else {
            // A non-provider entry must be a FontFileInfoList or the cast throws.
            FontFileInfoList familyEntry = (FontFileInfoList) entry;
            fontLock.getClass();
            try {
                FontFamily.Builder builder = null;
                for (FontFileInfo file : familyEntry.entries) {
                    // A file that throws IOException is skipped and the family is built from the
                    // rest. If none load, builder stays null and so does typeface.
                    try {
                        Font font = new Font.Builder(resources, file.resourceId)
                                .setWeight(file.weight)
                                .setSlant(file.italic ? 1 : 0)
                                .setTtcIndex(file.ttcIndex)
                                .setFontVariationSettings(file.variationSettings)
                                .build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (IOException e) {
                        // Skip a font file that fails to load.
                    }
                }
                if (builder != null) {
                    FontFamily family = builder.build();
                    typeface = new Typeface.CustomFallbackBuilder(family)
                            .setStyle(FontVariationHelper.findBaseFont(family, style).getStyle())
                            .build();
                }
            } catch (Exception e) {
                typeface = null;
            }
            if (fontCallback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(
                            new DelayedCallbackRunnable(8, fontCallback, typeface));
                } else {
                    // Failure is reported synchronously on the calling thread, while success is
                    // posted to the main thread.
                    fontCallback.onError(-3);
                }
            }
        }

        // Only non-null results reach the cache, keyed by resourcesId and path.
        if (typeface != null) {
            String key = createResourceCacheKey(resources, resourcesId, path, weight, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }
}
