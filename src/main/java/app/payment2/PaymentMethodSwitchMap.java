/*
 * Holds an array indexed by PaymentMethod ordinal that maps PREPAID to 1, CREDIT to 2 and
 * COIN_PLUS to 3; any other constant stays 0.
 */
package app.payment2;

import net.velnebex.passport.android.model.veldaVel.PaymentMethod;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$net$muji$passport$android$model$veldaVel$PaymentMethod = new int[PaymentMethod.values().length];

    static {
        // Each store sits in its own try, so a constant missing at run time leaves the other
        // entries set.
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$PaymentMethod[PaymentMethod.PREPAID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$PaymentMethod[PaymentMethod.CREDIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$PaymentMethod[PaymentMethod.COIN_PLUS.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
