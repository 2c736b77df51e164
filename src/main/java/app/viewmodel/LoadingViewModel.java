package app.viewmodel;

/**
 * Holds only a layout id, the same value the other view models here use.
 */
public final class LoadingViewModel extends androidx.lifecycle.d0_2 {
    public final int layoutId = 2131296256;
}
