/*
 * Callback hooks: start, success with a raw ArrayList, and finish.
 */
package app.api;

import java.util.ArrayList;

public interface SyncCallback {
    void onStart();
    void onSuccess2(ArrayList obj);
    void onFinish2();
}
