package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;

/**
 * The image picked with the photo picker; kind 8 is the user icon of the user settings, which
 * handles it as the gallery result (request 22).
 */
public final class PickerResultCallback implements ActivityResultCallback<Uri> {

    public final Object owner;
    public final int kind;

    public PickerResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (kind == 8 && uri != null) {
            ((UserSettingsFragment) owner).onActivityResult(22, Activity.RESULT_OK, new Intent().setData(uri));
        }
    }
}
