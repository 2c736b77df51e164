package app.velvaza.ui;

import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Kind 0 expects a PopupWindow target and any other kind a MenuPopupHelper. A mismatched target throws
 * ClassCastException.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public PopupDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                ((PopupWindow) this.target).dismiss();
                return;
            default:
                ((MenuPopupHelper) this.target).dismiss();
                return;
        }
    }
}
