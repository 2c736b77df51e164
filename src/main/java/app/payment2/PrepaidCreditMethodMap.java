/*
 * Holds an array indexed by PaymentMethod ordinal mapping PREPAID to 1 and CREDIT to 2. Every
 * other constant, COIN_PLUS included, stays 0, and each store ignores NoSuchFieldError on its own.
 */
package app.payment2;

import net.velnebex.passport.android.model.veldaVel.PaymentMethod;

public abstract class PrepaidCreditMethodMap {
    public static final int[] $SwitchMap$net$muji$passport$android$model$veldaVel$PaymentMethod = new int[PaymentMethod.values().length];

    static {
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$PaymentMethod[PaymentMethod.PREPAID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$net$muji$passport$android$model$veldaVel$PaymentMethod[PaymentMethod.CREDIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
