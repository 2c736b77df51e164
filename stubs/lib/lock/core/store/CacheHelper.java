// Stand-in for the hotel-key vendor BLE library: the key database (stored room keys and cached session keys per lock).
package lib.lock.core.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheHelper extends SQLiteOpenHelper {

    public CacheHelper(Context context) {
        super(context, "alv2_key.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alv2_key (_id INTEGER PRIMARY KEY AUTOINCREMENT, room INTEGER, rooms TEXT,"
                + " start_date INTEGER, end_date INTEGER, key_name TEXT, key_index INTEGER, first_block BLOB,"
                + " second_block BLOB, third_block BLOB, fourth_block BLOB, attribute_data BLOB)");
        db.execSQL("CREATE TABLE alv2_cache (mac_address TEXT PRIMARY KEY, key BLOB, saved_at INTEGER, end_date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
