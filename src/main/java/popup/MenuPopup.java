/*
 * Minimal contract for showing, dismissing and reading a popup menu's list.
 */
package popup;

import widget.ResourceViewModel;

public interface MenuPopup {
    boolean isShowing();

    void show();

    void dismiss();

    ResourceViewModel getListView();
}
