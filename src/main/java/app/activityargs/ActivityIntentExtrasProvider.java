/*
 * Supplies an activity's launch extras on demand. invoke reads the Intent of the held Activity and
 * returns its extras Bundle. It fails fast with IllegalStateException when either the Intent or
 * its extras are null. It extends Kotlin's Lambda with arity 0, so it can be passed wherever a
 * no-argument Function0 is expected.
 */
package app.activityargs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityIntentExtrasProvider extends Lambda implements Function0 {
    public final int mode;
    public final Activity activity;

    public ActivityIntentExtrasProvider(Activity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The switch has only a default branch, so every mode value takes the same path.
        switch (mode) {
            default:
                Activity activity = this.activity;
                Intent intent = activity.getIntent();
                if (intent == null) {
                    throw new IllegalStateException("Activity " + activity + " has a null Intent");
                }
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    throw new IllegalStateException("Activity " + activity + " has null extras in " + intent);
                }
                return extras;
        }
    }
}
