// Stand-in for the hotel-key vendor BLE library: the audit log database a lock writes its unlock records into.
package lib.lock.core.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AuditHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public AuditHelper(Context context) {
        super(context, "alv2_audit.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE audit (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, room_type INTEGER,"
                + " room INTEGER, battery INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
