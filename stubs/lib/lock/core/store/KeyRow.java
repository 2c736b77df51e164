// Stand-in for the hotel-key vendor BLE library: a received room key being stored (the exchanged key in four blocks, the card data as attributes).
package lib.lock.core.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Date;

import lib.lock.core.ble.ByteUtil;
import lib.lock.core.ble.KeyRecord;

public class KeyRow extends KeyRecord {

    /** A key built from the exchanged key (220 bytes) and the card data (120 bytes; room first, big-endian). */
    public KeyRow(byte[] tempKey, byte[] cardData) {
        room = ByteUtil.readInt(cardData, 0) & 0xffffffffL;
        firstBlock = Arrays.copyOfRange(tempKey, 0, 55);
        secondBlock = Arrays.copyOfRange(tempKey, 55, 110);
        thirdBlock = Arrays.copyOfRange(tempKey, 110, 165);
        fourthBlock = Arrays.copyOfRange(tempKey, 165, 220);
        attributeData = Arrays.copyOfRange(cardData, 0, 48);
        startDate = new Date();
        endDate = new Date(startDate.getTime() + 24L * 60 * 60 * 1000);
    }

    public KeyRow(Cursor c) {
        super(c);
    }

    /** Stores the key and returns its row id. */
    public long insert(SQLiteDatabase db) {
        ContentValues v = new ContentValues();
        v.put("room", room);
        StringBuilder roomList = new StringBuilder();
        for (Long r : rooms) {
            if (roomList.length() > 0) {
                roomList.append(',');
            }
            roomList.append(r);
        }
        v.put("rooms", roomList.toString());
        v.put("start_date", startDate.getTime());
        v.put("end_date", endDate.getTime());
        v.put("key_name", keyName);
        v.put("key_index", keyIndex);
        v.put("first_block", firstBlock);
        v.put("second_block", secondBlock);
        v.put("third_block", thirdBlock);
        v.put("fourth_block", fourthBlock);
        v.put("attribute_data", attributeData);
        id = db.insert("alv2_key", null, v);
        return id;
    }
}
