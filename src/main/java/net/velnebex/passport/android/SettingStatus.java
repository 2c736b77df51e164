package net.velnebex.passport.android;

import android.app.Activity;

/**
 * Result a pay screen returns to the screen that opened it once its setting is done.
 */
public enum SettingStatus {
    SET(Activity.RESULT_OK);

    private final int result;

    SettingStatus(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
