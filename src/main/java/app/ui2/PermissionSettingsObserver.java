/*
 * Reacts to a dialog button result delivered as a string through LiveData. negative_button runs
 * onNegative, while positive_button runs onPositive and then opens this app's system settings
 * page. Null or any other string does nothing.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public final class PermissionSettingsObserver implements Observer {
    public final Fragment fragment;
    public final kotlin.jvm.functions.Function0 onNegative;
    public final kotlin.jvm.functions.Function0 onPositive;

    public PermissionSettingsObserver(Fragment fragment, kotlin.jvm.functions.Function0 onPositive, kotlin.jvm.functions.Function0 onNegative) {
        this.fragment = fragment;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;
        if (str != null) {
            int hashCode = str.hashCode();
            // The hash comparison narrows the match before equals confirms it, so a different
            // string with a matching hash still does nothing.
            if (hashCode != -665448392) {
                if (hashCode == -431758724 && str.equals("negative_button")) {
                    this.onNegative.invoke();
                }
            } else if (str.equals("positive_button")) {
                this.onPositive.invoke();
                FragmentActivity requireActivity = this.fragment.requireActivity();
                // The package: URI names this app's own package, which the settings action needs
                // to choose the page to open.
                Uri parse = Uri.parse("package:" + requireActivity.getPackageName());
                // Opens this app's system settings page in a new task
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse);
                intent.addFlags(268435456);
                this.fragment.requireActivity().startActivity(intent);
            }
        }
    }
}
