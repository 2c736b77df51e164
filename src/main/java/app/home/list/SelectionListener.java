/*
 * A callback that receives a selected position together with a target string.
 */
package app.home.list;

public interface SelectionListener {
    void onSelected(int position, String shouldNavigateTo);
}
