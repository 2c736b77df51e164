/*
 * Lookup table indexed by AuthType ordinal that maps SMS, PIN and BIOMETRIC to 1, 2 and 3. Any
 * other constant keeps the default 0.
 */
package app.membership.navigation;

import net.velnebex.passport.android.model.veldaVel.AuthType;

public abstract class AuthTypeSwitchMap {
    public static final int[] $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType = new int[AuthType.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the runtime AuthType
        // leaves its slot at 0 without failing class loading.
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType[AuthType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType[AuthType.PIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$AuthType[AuthType.BIOMETRIC.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
