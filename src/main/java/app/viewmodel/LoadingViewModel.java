package app.viewmodel;

/**
 * Holds only a layout id, the same value the other view models here use.
 */
public final class LoadingViewModel extends androidx.lifecycle.ViewModel {
    public final int layoutId = 2131296256;

    /** The typeface of the screen's icon text (its binding's name). */
    public final int fontResId = layoutId;
}
