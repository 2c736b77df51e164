/*
 * ArrayMap that caches its hash code and computes it lazily. Each mutating override here resets
 * the cache to 0 before delegating, so the next hashCode call recomputes it.
 */
package app.io;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachedMap extends ArrayMap {
    // 0 means the hash code has not been computed since the last change.
    public int cachedHashCode;

    public HashCachedMap() {
        super(0);
    }

    @Override
    public void clear() {
        cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0, such as an empty one, recomputes on every call but still
        // returns the right value.
        if (cachedHashCode == 0) {
            cachedHashCode = super.hashCode();
        }
        return cachedHashCode;
    }

    @Override
    public Object put(Object key, Object value) {
        cachedHashCode = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap map) {
        cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public Object removeAt(int index) {
        cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        cachedHashCode = 0;
        return super.setValueAt(index, value);
    }
}
