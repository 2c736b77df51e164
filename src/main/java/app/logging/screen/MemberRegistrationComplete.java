/*
 * Provides one shared ScreenEvent that pairs MEMBER_REGIST with the
 * COMPLETE_CREATE_ACCOUNT_PREPAID screen. It is created once in the static initializer.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class MemberRegistrationComplete extends ScreenEvent {
    public static final MemberRegistrationComplete INSTANCE;

    static {
        MemberRegistrationComplete memberRegistrationComplete = new MemberRegistrationComplete(LogEvent.MEMBER_REGIST, ScreenName.COMPLETE_CREATE_ACCOUNT_PREPAID);
        INSTANCE = memberRegistrationComplete;
    }

    public MemberRegistrationComplete(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
