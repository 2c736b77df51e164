package app.gauges;

import w3.m_2;

// Ordinal lookup used when switching over the process state enum.
public abstract class ApplicationStateMap {
    /**
     * Unlisted states keep 0. A missing constant is ignored, which leaves its slot at 0.
     */
    public static final int[] $SwitchMap$w3$m_2 = new int[m_2.values().length];

    static {
        try {
            $SwitchMap$w3$m_2[m_2.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$w3$m_2[m_2.FOREGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
