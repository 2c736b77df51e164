/*
 * Callback that hands an implementer the selected position as an int.
 */
package dialoglistener;

public interface IndexSelectedListener {
    void onIndexSelected(int index);
}
