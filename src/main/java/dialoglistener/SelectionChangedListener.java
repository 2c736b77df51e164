package dialoglistener;

/**
 * Callback notified with two int values when a selection changes.
 */
public interface SelectionChangedListener {
    void onSelectionChanged(int requestCode, int index);
}
