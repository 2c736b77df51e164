// Stand-in for the hotel-key vendor BLE library: the last refused unlock, kept in the "ng.dat" preferences.
package lib.lock.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class NgRecord {

    public int error;
    public int roomType;
    public int spNo;
    public int battery;
    public Date date = new Date(0L);
    public long room;

    public static NgRecord load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ng.dat", Context.MODE_PRIVATE);
        NgRecord r = new NgRecord();
        r.error = prefs.getInt("ng.error", 0);
        r.roomType = prefs.getInt("ng.room_type", 0);
        r.spNo = prefs.getInt("ng.sp_no", 0);
        r.battery = prefs.getInt("ng.battery", 0);
        r.date = new Date(prefs.getLong("ng.date", 0L));
        r.room = prefs.getLong("ng.room", 0L);
        return r;
    }
}
