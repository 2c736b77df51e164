package app.viewmodel;

/**
 * Single shared instance made when the class loads; use INSTANCE instead of constructing one.
 */
public final class ViewModelDefaults extends ViewModelDefaultsBase {
    public static final ViewModelDefaults INSTANCE = new ViewModelDefaults();
}
