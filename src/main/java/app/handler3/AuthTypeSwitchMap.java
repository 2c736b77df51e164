/*
 * Maps AuthType constants to fixed case numbers so that code can switch on them by integer.
 */
package app.handler3;

import net.velnebex.passport.android.model.veldaVel.AuthType;

public abstract class AuthTypeSwitchMap {

    /**
     * Indexed by ordinal: SMS gives 1, PIN 2 and BIOMETRIC 3; other constants, and any missing at
     * run time, stay 0.
     */
    public static final int[] $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType = new int[AuthType.values().length];

    static {
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType[AuthType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType[AuthType.PIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType[AuthType.BIOMETRIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
