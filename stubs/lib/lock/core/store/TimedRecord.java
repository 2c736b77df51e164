// Stand-in for the hotel-key vendor BLE library: one audit record of a lock (8 bytes: date as seconds, room type, room (2 bytes), battery).
package lib.lock.core.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import lib.lock.core.ble.ByteUtil;

public class TimedRecord {

    public Date date;
    public int roomType;
    public long room;
    public int battery;

    public TimedRecord(byte[] record) {
        date = new Date((ByteUtil.readInt(record, 0) & 0xffffffffL) * 1000L);
        roomType = record[4] & 0xff;
        room = (record[5] & 0xff) << 8 | (record[6] & 0xff);
        battery = record[7] & 0xff;
    }

    public void insert(SQLiteDatabase db) {
        ContentValues v = new ContentValues();
        v.put("date", date.getTime());
        v.put("room_type", roomType);
        v.put("room", room);
        v.put("battery", battery);
        db.insert("audit", null, v);
    }
}
