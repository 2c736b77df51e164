package app.velvaza.ui;

import android.widget.PopupWindow;

import popup.PopupHelper;

/**
 * Kind 0 expects a PopupWindow target and any other kind a PopupHelper. A mismatched target throws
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
                ((PopupHelper) this.target).close();
                return;
        }
    }
}
