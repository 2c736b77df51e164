/*
 * One class serves four unrelated roles, picked by the constructor and recorded in kind, and the
 * shared fields mean different things in each. Kind 0 relays events from one source to an observer
 * and, if that source completes without emitting, subscribes itself to a fallback source before
 * completing downstream. Kind 1 is an editor for a disk cache entry, kind 2 works out whether
 * messaging auto-initialisation is on, and kind 3 collects key/value pairs in a linked list for
 * toString. Each method casts the fields to the types its own kind stores, so it must only be
 * called on an instance built by the matching constructor.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;

import common.QueueItem;
import items.UnconditionalItem;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class FlowSubscriber implements reactive.EventObserver {

    /**
     * Selects the role: 0 relay, 1 cache editor, 2 auto-init resolver, 3 toString collector; only
     * toString branches on it.
     */
    public final int kind;

    /**
     * Kind 0: true until the first item or the first completion arrives. Kind 2: true once the
     * auto-init setting has been read. Kind 3: when true, toString skips null values added through
     * putObject.
     */
    public boolean pending;
    public Object extra;           // source, written flags, auto-init value or first queue item
    public final Object downstream; // observer, cache entry, event subscriber or class name
    public Object holder;          // cancellable holder, disk cache, messaging instance or last queue item

    /**
     * Starts pending so that a completion before any item triggers the switch to source; the
     * holder created here receives the cancellable passed to onSubscribe.
     */
    public FlowSubscriber(reactive.EventObserver observer, reactive.EventSource source) {
        kind = 0;
        this.pending = true;
        this.downstream = observer;
        this.extra = source;
        this.holder = new disposables.CancellableHolder(1);
    }

    /**
     * Head and tail start as the same sentinel item, whose own key and value toString never
     * prints; key becomes the name before the braces.
     */
    public FlowSubscriber(String key) {
        kind = 3;
        QueueItem q = new QueueItem(26, false);
        this.holder = q;
        this.extra = q;
        this.downstream = key;
    }

    /**
     * The flag array, one slot per cache value, exists only while the entry has never been
     * readable; for a readable entry extra stays null and getFile never touches it.
     */
    public FlowSubscriber(diskcache.DiskCache cache, diskcache.CacheEntry entry) {
        kind = 1;
        this.holder = cache;
        this.downstream = entry;
        this.extra = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * pending starts false, so the first resolveAutoInit call reads the setting.
     */
    public FlowSubscriber(FirebaseMessaging firebaseMessaging, events.EventSubscriber subscriber) {
        kind = 2;
        this.holder = firebaseMessaging;
        this.downstream = subscriber;
    }

    @Override
    public void onError(Throwable throwable ) {  ((reactive.EventObserver)this.downstream).onError(throwable); }

    @Override
    public void onSubscribe(disposables.Cancellable cancellable) {
        disposables.CancellableHolder v = (disposables.CancellableHolder) this.holder;
        // getClass() throws NullPointerException here if holder is null, before the cancellable is
        // stored.
        v.getClass();
        references.ReferenceHelper.set(v, cancellable);
    }

    /**
     * Clearing pending on the first item means a later onComplete is forwarded downstream instead
     * of switching to the fallback source.
     */
    @Override
    public void onNext(Object obj) { if (this.pending) { this.pending = false; } ((reactive.EventObserver) this.downstream).onNext(obj); }

    /**
     * Hands this editor back to its cache through completeEdit, with false as the third argument.
     */
    public void commit() throws IOException {
        diskcache.DiskCache.completeEdit((diskcache.DiskCache) holder, this, false);
    }

    /**
     * The value comes before the key; the number is stored as its decimal text through putString,
     * so putLong(5, "n") prints n=5.
     */
    public void putLong(long j, String key) {
        putString(key, String.valueOf(j));
    }

    /**
     * Appends after the current tail and makes the new item the tail; an UnconditionalItem is
     * printed by toString even when null values are being omitted.
     */
    public void putString(String key, String value) {
        QueueItem newItem = new UnconditionalItem(26, false);
        ((QueueItem)this.holder).next = newItem;
        this.holder = newItem;
        newItem.value = value;
        newItem.key = key;
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Same append as putString but with a plain QueueItem, so a null value here is dropped when
     * pending is true; arrays are kept as objects for toString to expand.
     */
    public void putObject(Object value, String key) {
        QueueItem newItem = new QueueItem(26, false);
        ((QueueItem)this.holder).next = newItem;
        this.holder = newItem;
        newItem.value = value;
        newItem.key = key;
    }

    public File getFile() {
        File file;
        // The cache instance is the lock, so the editor check and directory creation don't
        // interleave with other code synchronizing on it.
        synchronized (((diskcache.DiskCache) this.holder)) {
            diskcache.CacheEntry entry = (diskcache.CacheEntry) this.downstream;
            // Only the editor the entry currently names may write; a stale or foreign editor gets
            // IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Records that value 0 was written, which applies only to an entry that has never been
            // readable.
            if (!entry.readable) {
                ((boolean[]) this.extra)[0] = true;
            }
            file = entry.cleanFiles[0];
            // The directory is recreated if it has gone, so the caller can write to the returned
            // file.
            if (!((diskcache.DiskCache) this.holder).directory.exists()) {
                ((diskcache.DiskCache) this.holder).directory.mkdirs();
            }
        }
        return file;
    }

    /**
     * Runs once: after the first call pending is true and later calls return at once. When neither
     * preferences nor manifest give a value, it subscribes an EventCallback on the bus's default
     * executor.
     */
    public synchronized void resolveAutoInit() {
        if (this.pending) return;
        this.extra = readAutoInitSetting();
        if (this.extra == null) {
            events.EventSubscriber subscriber = (events.EventSubscriber) this.downstream;
            components.EventCallback listener = new components.EventCallback(10);
            ((components.EventBus) subscriber).subscribe(((components.EventBus) subscriber).defaultExecutor, listener);
        }
        this.pending = true;
    }

    /**
     * A preference or manifest value wins; with neither set, the app's data collection flag
     * decides.
     */
    public synchronized boolean isAutoInitEnabled() {
        resolveAutoInit();
        Boolean bool = (Boolean) this.extra;
        return bool != null ? bool.booleanValue() : ((FirebaseMessaging)this.holder).a.isDataCollectionEnabled();
    }


    /**
     * Looks at the stored preference first, then the manifest meta-data flag; returns null when
     * neither exists or the package can't be found.
     */
    public Boolean readAutoInitSetting() {
        appcore.AppInstance app = ((FirebaseMessaging) this.holder).a;
        app.checkNotDeleted();
        Context context = app.applicationContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, without which metaData would not be filled
                // in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }


    @Override
    public void onComplete(){
            // The source ended with no item: pending is cleared first and this same object
            // subscribes to the fallback in extra, so the fallback's own completion is forwarded
            // rather than switching again.
            if (this.pending) {
                this.pending = false;
                ((reactive.EventSource) this.extra).subscribe(this);
            } else
                ((reactive.EventObserver) this.downstream).onComplete();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                // In kind 3, pending means omit null values.
                boolean allStatics = pending;
                StringBuilder result = new StringBuilder(32);
                result.append((String) this.downstream).append('{');
                // Starts after the sentinel head.
                QueueItem entry = (QueueItem)((QueueItem)extra).next;
                String separator = "";
                while (entry != null) {
                    Object val = entry.value;
                    // An item is printed if it came from putString, putLong or putBoolean, holds a
                    // value, or nulls are not being omitted.
                    if (entry instanceof UnconditionalItem || val != null || !allStatics) {
                        result.append(separator);
                        // The separator becomes a comma only after the first printed item, so
                        // omitted items add no stray commas.
                        separator = ", ";

                        String key = (String) entry.key;
                        // With a null key only the value is printed, with no equals sign.
                        if (key != null) {
                            result.append(key).append('=');
                        }

                        // Wrapping in an Object[] lets deepToString format any array type,
                        // primitive or nested; the outer brackets are then cut off, so int[]{1, 2}
                        // gives [[1, 2]] and appends [1, 2].
                        if (val != null && val.getClass().isArray()) {
                            String objectAsString = Arrays.deepToString(new Object[]{val});
                            result.append(objectAsString, 1, objectAsString.length() - 1);
                        } else {
                            result.append(val);
                        }
                    }
                    entry = (QueueItem)entry.next;
                }
                result.append('}');
                return result.toString();
            // Only kind 3 has a custom form.
            default:
                return super.toString();
        }
    }

}
