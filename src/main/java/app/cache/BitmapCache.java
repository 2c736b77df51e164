/*
 * Keeps one process-wide LRU cache of bitmaps keyed by the normalized form of their URL. get and
 * put are synchronized, and get treats an entry past its BitmapEntry expiry as absent.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.net.URL;

import app.util2.CommonUtilsKt;

public final class BitmapCache {
    public static final BitmapCache INSTANCE = new BitmapCache();
    /**
     * The limit is in sizeOf units, here bytes. A 1000x1000 ARGB_8888 bitmap takes 4,000,000
     * bytes, so two fit in 10485760 and a third evicts the least recently used; a null bitmap
     * counts as 1.
     */
    public final LruCache cache = new LruCache(10485760) {
        @Override
        protected int sizeOf(Object key, Object value) {
            Bitmap bitmap = ((BitmapEntry) value).bitmap;
            return bitmap != null ? bitmap.getByteCount() : 1;
        }
    };

    public final synchronized Bitmap get(URL url) {
        BitmapEntry bitmapEntry;
        bitmapEntry = (BitmapEntry) cache.get(CommonUtilsKt.normalizeUrl(url));
        // an expired entry counts as a miss
        return bitmapEntry != null ? System.currentTimeMillis() > bitmapEntry.expiresAt ? null : bitmapEntry.bitmap : null;
    }

    public final synchronized void put(Bitmap bitmap, URL url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // A new put under the same URL replaces the entry and restarts its five-minute life.
        cache.put(CommonUtilsKt.normalizeUrl(url), new BitmapEntry(bitmap));
    }
}
