/*
 * Maps ResultStatus ordinals to case numbers: SUCCESS to 1, CANCEL to 2, all others to 0; a
 * constant missing at run time is skipped.
 */
package net.velnebex.passport.android;

import result.ResultStatus;

public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$result$ResultStatus = new int[ResultStatus.values().length];

    static {
        try {
            $SwitchMap$result$ResultStatus[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$result$ResultStatus[ResultStatus.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
