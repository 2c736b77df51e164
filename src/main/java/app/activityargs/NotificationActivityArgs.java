/*
 * Wraps one optional Notification navigation argument in an immutable value object. fromBundle
 * leaves the field null when the key is absent, and otherwise casts whatever object the Bundle
 * holds, so a stored null also yields null. equals and hashCode both defer to Notification's own
 * equality, treating null as equal to null and hashing it to 0.
 */
package app.activityargs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import jp.caldato.core.android.model.Notification;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class NotificationActivityArgs implements NavArgs {
    public final Notification notification;

    public NotificationActivityArgs(Notification notification) {
        this.notification = notification;
    }

    public static final NotificationActivityArgs fromBundle(Bundle _bundle) {
        Notification notification;
        if (PrefsUtil.hasArgument(_bundle, "bundle", NotificationActivityArgs.class, "notification")) {
            // This tests the declared class, not the stored value, so it gives the same answer on
            // every call; if Notification were neither Parcelable nor Serializable, any Bundle
            // carrying the key would throw.
            if (Parcelable.class.isAssignableFrom(Notification.class) || Serializable.class.isAssignableFrom(Notification.class)) {
                // A value of a different type stored under this key fails here with
                // ClassCastException.
                notification = (Notification) _bundle.get("notification");
            } else {
                throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            notification = null;
        }
        return new NotificationActivityArgs(notification);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationActivityArgs)) {
            return false;
        }
        NotificationActivityArgs other = (NotificationActivityArgs) object;
        if (!Intrinsics.areEqual(this.notification, other.notification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.notification != null) {
            return this.notification.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "NotificationActivityArgs(notification=" + this.notification + ")";
    }
}
