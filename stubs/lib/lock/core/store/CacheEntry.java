// Stand-in for the hotel-key vendor BLE library: a session key cached for one lock (table alv2_cache of CacheHelper).
package lib.lock.core.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

public class CacheEntry {

    public String macAddress;
    public byte[] key;
    public Date savedAt = new Date();
    public Date endDate;

    public static CacheEntry find(SQLiteDatabase db, String macAddress) {
        Cursor c = db.query("alv2_cache", null, "mac_address = ?", new String[]{macAddress}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            CacheEntry entry = new CacheEntry();
            entry.macAddress = macAddress;
            entry.key = c.getBlob(c.getColumnIndexOrThrow("key"));
            entry.savedAt = new Date(c.getLong(c.getColumnIndexOrThrow("saved_at")));
            entry.endDate = new Date(c.getLong(c.getColumnIndexOrThrow("end_date")));
            return entry;
        } finally {
            c.close();
        }
    }

    public void insert(SQLiteDatabase db) {
        db.insert("alv2_cache", null, values());
    }

    public void update(SQLiteDatabase db) {
        db.update("alv2_cache", values(), "mac_address = ?", new String[]{macAddress});
    }

    private ContentValues values() {
        ContentValues v = new ContentValues();
        v.put("mac_address", macAddress);
        v.put("key", key);
        v.put("saved_at", savedAt.getTime());
        v.put("end_date", endDate == null ? 0L : endDate.getTime());
        return v;
    }
}
