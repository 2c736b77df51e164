// Stand-in for the hotel-key vendor BLE library's resources: its notification texts are the app's (values/strings_core.xml).
package lib.lock.res;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int ble_notify_title = net.velnebex.passport.android.R.string.ble_notify_title;
        public static final int ble_notify_message = net.velnebex.passport.android.R.string.ble_notify_message;

        private string() {
        }
    }

    public static final class drawable {
        public static final int ic_menu_search = android.R.drawable.ic_menu_search;

        private drawable() {
        }
    }
}
