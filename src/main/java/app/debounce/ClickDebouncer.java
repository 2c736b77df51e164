package app.debounce;

/** Time of the last accepted click of a debounced view (ActionClickListener kind 6). */
public final class ClickDebouncer {

    public long lastClickTime;
}
