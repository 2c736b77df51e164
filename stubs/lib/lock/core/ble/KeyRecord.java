// Stand-in for the hotel-key vendor BLE library: a stored room key (table alv2_key of CacheHelper).
package lib.lock.core.ble;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KeyRecord {

    public long id;
    public long room;
    public List<Long> rooms = new ArrayList<>();
    public Date startDate;
    public Date endDate;
    public String keyName = "";
    public int keyIndex;
    public byte[] firstBlock;
    public byte[] secondBlock;
    public byte[] thirdBlock;
    public byte[] fourthBlock;
    public byte[] attributeData;

    public KeyRecord() {
    }

    public KeyRecord(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        room = c.getLong(c.getColumnIndexOrThrow("room"));
        String roomList = c.getString(c.getColumnIndexOrThrow("rooms"));
        if (roomList != null && !roomList.isEmpty()) {
            for (String r : roomList.split(",")) {
                rooms.add(Long.parseLong(r));
            }
        }
        startDate = new Date(c.getLong(c.getColumnIndexOrThrow("start_date")));
        endDate = new Date(c.getLong(c.getColumnIndexOrThrow("end_date")));
        keyName = c.getString(c.getColumnIndexOrThrow("key_name"));
        keyIndex = c.getInt(c.getColumnIndexOrThrow("key_index"));
        firstBlock = c.getBlob(c.getColumnIndexOrThrow("first_block"));
        secondBlock = c.getBlob(c.getColumnIndexOrThrow("second_block"));
        thirdBlock = c.getBlob(c.getColumnIndexOrThrow("third_block"));
        fourthBlock = c.getBlob(c.getColumnIndexOrThrow("fourth_block"));
        attributeData = c.getBlob(c.getColumnIndexOrThrow("attribute_data"));
    }

    /** The key with the id, or null. */
    public static KeyRecord find(SQLiteDatabase db, long id) {
        return first(db.query("alv2_key", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null));
    }

    /** The newest stored key, or null. */
    public static KeyRecord findLatest(SQLiteDatabase db) {
        return first(db.query("alv2_key", null, null, null, null, null, "_id DESC", "1"));
    }

    public static void deleteAll(SQLiteDatabase db) {
        db.delete("alv2_key", null, null);
    }

    private static KeyRecord first(Cursor c) {
        try {
            return c.moveToFirst() ? new KeyRecord(c) : null;
        } finally {
            c.close();
        }
    }
}
