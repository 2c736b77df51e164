/*
 * Logs a given event against the GIFT_CODE_INPUT screen and keeps the event in its own field.
 * equals, hashCode and toString depend only on that field.
 */
package app.logging.screen;

import kotlin.jvm.internal.Intrinsics;
import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class ApplyGiftCodeRecoveryPage extends ScreenEvent {
    public final LogEvent logEvent;

    public ApplyGiftCodeRecoveryPage(LogEvent logEvent) {
        super(logEvent, ScreenName.GIFT_CODE_INPUT);

        // The null check runs after super has already received logEvent, so the superclass sees
        // the value before it is rejected.
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");

        this.logEvent = logEvent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ApplyGiftCodeRecoveryPage) && Intrinsics.areEqual(this.logEvent, ((ApplyGiftCodeRecoveryPage) obj).logEvent);
        }
        return true;
    }

    @Override
    public int hashCode() {
        LogEvent logEvent = this.logEvent;
        // The 0 for null is never reached while the constructor check holds.
        return logEvent != null ? logEvent.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ApplyGiftCodeRecovery(logEvent=" + this.logEvent + ")";
    }
}
