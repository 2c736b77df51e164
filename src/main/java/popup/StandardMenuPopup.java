/*
 * Shows a CaldaToHelper menu as a dropdown in a MenuPopupWindow anchored to a view. The
 * constructor registers it as a presenter of that menu. show() captures the anchor and adds
 * layout, attach and key listeners. It measures the content width once for each menu change, may
 * add a title header, and then displays the popup. onDismiss marks the instance dismissed, closes
 * the menu and removes those listeners, so an instance cannot be shown again: show() then throws.
 * Selecting a submenu opens a new SkuColorHolder at this popup's offsets and hands over the
 * dismiss listener.
 */
package popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import compat.LayoutDirectionCompat;
import compat.ViewHelpers;

import listeners.GlobalLayoutListener;

import net.velnebex.passport.android.R;

import widget.MenuPopupWindow;
import widget.PopupController;
import widget.ResourceViewModel;

import java.util.WeakHashMap;

public final class StandardMenuPopup extends EnabledViewModel implements PopupWindow.OnDismissListener, View.OnKeyListener {
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Set only in onDismiss and never reset. It makes isShowing return false and makes show throw.
     */
    public boolean dismissed;
    public final boolean overflowOnly;
    public final Context context;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * Added to the anchor's ViewTreeObserver in show and removed in onDismiss.
     */
    public final GlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this, 6);
    /**
     * Added to anchorView in show and removed in onDismiss.
     */
    public final AttachStateListener attachStateListener = new AttachStateListener(this, 1);
    /**
     * Cached width. It is only current while menuChanged is true.
     */
    public int contentWidth;
    public int gravity = 0;
    public boolean showTitle;
    public final DialogClickListener adapter;
    /**
     * The anchor set by the constructor or by setAnchorView. It is read when show() is called.
     */
    public View anchor;
    /**
     * The anchor captured at show time. onDismiss uses it for listener removal and submenus use it
     * for anchoring, so it must be set before onDismiss runs.
     */
    public View anchorView;
    public MenuCallback callback;
    public final CaldaToHelper menu;
    public final MenuPopupWindow popup;
    public final int maxWidth;
    /**
     * True means contentWidth has been measured for the current items. onMenuChanged clears it so
     * the next show measures again.
     */
    public boolean menuChanged;
    /**
     * Null until show. Non-null means the global layout listener has been registered through it.
     */
    public ViewTreeObserver viewObserver;

    public StandardMenuPopup(int defStyleAttr, int defStyleRes, Context context, View anchor, CaldaToHelper menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
        this.adapter = new DialogClickListener(menu, LayoutInflater.from(context), overflowOnly, R.layout.abc_popup_menu_item_layout);
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
        Resources resources = context.getResources();
        // Uses the larger of half the screen width and the dimension resource. For example, a
        // 1080px screen and a 320px dimension give 540.
        this.maxWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.anchor = anchor;
        this.popup = new MenuPopupWindow(context, null, defStyleAttr, defStyleRes);
        menu.addMenuPresenter(this, context);
    }

    @Override
    public final boolean isShowing() {
        // A popup window that is still open after onDismiss has run is not reported as showing.
        return !this.dismissed && this.popup.popupWindow.isShowing();
    }

    @Override
    public final void onCloseMenu(CaldaToHelper closedMenu, boolean allMenusClosing) {
        // Closing a different menu instance is ignored, and the callback is not told about it.
        if (closedMenu != this.menu) {
            return;
        }
        dismiss();
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.onCloseMenu(closedMenu, allMenusClosing);
        }
    }

    @Override
    public final void setCallback(MenuCallback menuCallback) {
        this.callback = menuCallback;
    }

    @Override
    public final void show() {
        // Does nothing when already showing. Throws when the popup has been dismissed or no anchor
        // is set.
        if (!isShowing()) {
            if (!this.dismissed) {
                View view = this.anchor;
                if (view != null) {
                    this.anchorView = view;
                    PopupController menuPopupWindow = this.popup;
                    menuPopupWindow.popupWindow.setOnDismissListener(this);
                    menuPopupWindow.parentPopup = this;
                    menuPopupWindow.modal = true;
                    menuPopupWindow.popupWindow.setFocusable(true);
                    View shownAnchor = this.anchorView;
                    // The global layout listener is added only when no observer is stored, so a
                    // second show does not register it twice. The stored observer is still
                    // replaced by the anchor's current one.
                    boolean firstObserver = this.viewObserver == null;
                    ViewTreeObserver viewTreeObserver = shownAnchor.getViewTreeObserver();
                    this.viewObserver = viewTreeObserver;
                    if (firstObserver) {
                        viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
                    }
                    shownAnchor.addOnAttachStateChangeListener(this.attachStateListener);
                    menuPopupWindow.anchorView = shownAnchor;
                    menuPopupWindow.dropDownGravity = this.gravity;
                    // The adapter is measured only after a menu change, against maxWidth, and the
                    // result is reused on later shows.
                    if (!this.menuChanged) {
                        this.contentWidth = EnabledViewModel.measureContentWidth(this.adapter, this.context, this.maxWidth);
                        this.menuChanged = true;
                    }
                    menuPopupWindow.setContentWidth(this.contentWidth);
                    // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup does not interact with the
                    // soft keyboard.
                    menuPopupWindow.popupWindow.setInputMethodMode(2);
                    Rect rect = this.epicenterBounds;
                    // The bounds are copied, so later changes to this object's epicenterBounds do
                    // not reach the window.
                    menuPopupWindow.epicenterBounds = rect != null ? new Rect(rect) : null;
                    // listView is read only after this first show. show is called again below,
                    // once the header and adapter have been applied.
                    menuPopupWindow.show();
                    ResourceViewModel resourceViewModel = menuPopupWindow.listView;
                    resourceViewModel.setOnKeyListener(this);
                    if (this.showTitle) {
                        CaldaToHelper menuBuilder = this.menu;
                        if (menuBuilder.title != null) {
                            Context context = this.context;
                            // The list is passed as the parent only for layout parameters and the
                            // header is not attached yet. It is then added as a disabled header
                            // that cannot be selected.
                            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.abc_popup_menu_header_item_layout, resourceViewModel, false);
                            TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
                            if (textView != null) {
                                textView.setText(menuBuilder.title);
                            }
                            frameLayout.setEnabled(false);
                            resourceViewModel.addHeaderView(frameLayout, null, false);
                        }
                    }
                    menuPopupWindow.setAdapter(this.adapter);
                    menuPopupWindow.show();
                    return;
                }
            }
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }
    }

    @Override
    public final void dismiss() {
        // Does nothing when the popup is not showing or has already been dismissed.
        if (isShowing()) {
            this.popup.dismiss();
        }
    }

    @Override
    public final void restoreState(Parcelable parcelable) {
    }

    @Override
    public final Parcelable saveState() {
        // No state is kept, and restoreState ignores its argument.
        return null;
    }

    @Override
    public final boolean hasActionItems() {
        return false;
    }

    @Override
    public final ResourceViewModel getListView() {
        return this.popup.listView;
    }

    @Override
    public final void onMenuChanged(boolean cleared) {
        // Forces the content width to be measured again on the next show and refreshes the
        // adapter's rows.
        this.menuChanged = false;
        DialogClickListener dialogClickListener = this.adapter;
        if (dialogClickListener != null) {
            dialogClickListener.notifyDataSetChanged();
        }
    }

    @Override
    public final void onMenuItemSelected(CaldaToHelper menuBuilder) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        boolean shown;
        // Returns false when the submenu has no visible items, or when the new popup ends up with
        // no anchor.
        if (subMenuBuilder.hasVisibleItems()) {
            View view = this.anchorView;
            Context context = this.context;
            boolean overflowOnly = this.overflowOnly;
            int defStyleAttr = this.defStyleAttr;
            int defStyleRes = this.defStyleRes;
            SkuColorHolder skuColorHolder = new SkuColorHolder(defStyleAttr, defStyleRes, context, view, subMenuBuilder, overflowOnly);
            MenuCallback menuCallback = this.callback;
            skuColorHolder.callback = menuCallback;
            MenuPresenter menuPresenter = skuColorHolder.popup;
            if (menuPresenter != null) {
                menuPresenter.setCallback(menuCallback);
            }
            boolean shouldShowIcon = EnabledViewModel.shouldShowIcon(subMenuBuilder);
            skuColorHolder.showIcon = shouldShowIcon;
            EnabledViewModel enabledViewModel = skuColorHolder.popup;
            if (enabledViewModel != null) {
                enabledViewModel.setForceShowIcon(shouldShowIcon);
            }
            // The dismiss listener is moved to the submenu popup, so it fires when the submenu
            // closes and not when this popup does.
            skuColorHolder.dismissListener = this.dismissListener;
            this.dismissListener = null;
            this.menu.close(false);
            PopupController menuPopupWindow = this.popup;
            // The horizontal offset starts from the value set through setGravityValue. With a
            // value of 0, right gravity and an anchor 200px wide, the submenu opens at x 200.
            int offsetX = menuPopupWindow.gravityValue;
            int verticalOffset = menuPopupWindow.getVerticalOffset();
            int gravity = this.gravity;
            View anchor = this.anchor;
            WeakHashMap viewMap = ViewHelpers.viewMap;
            // Right-aligned popups open the submenu from the anchor's right edge
            if ((Gravity.getAbsoluteGravity(gravity, LayoutDirectionCompat.getLayoutDirection(anchor)) & 7) == 5) {
                offsetX += this.anchor.getWidth();
            }
            if (!skuColorHolder.isShowing()) {
                if (skuColorHolder.anchorView == null) {
                    shown = false;
                } else {
                    // Opens the submenu at the computed offsets. The two true flags are passed to
                    // showAt as they are.
                    skuColorHolder.showAt(offsetX, verticalOffset, true, true);
                    shown = true;
                }
            } else {
                shown = true;
            }
            if (shown) {
                MenuCallback menuCallback2 = this.callback;
                if (menuCallback2 != null) {
                    menuCallback2.onOpenSubMenu(subMenuBuilder);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDismiss() {
        // Set before the menu is closed, so any callback that runs during close already sees
        // isShowing as false.
        this.dismissed = true;
        this.menu.close(true);
        ViewTreeObserver viewTreeObserver = this.viewObserver;
        if (viewTreeObserver != null) {
            // A dead observer cannot remove listeners, so the anchor's current observer is used
            // instead.
            if (!viewTreeObserver.isAlive()) {
                this.viewObserver = this.anchorView.getViewTreeObserver();
            }
            this.viewObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.viewObserver = null;
        }
        this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only releasing the menu key (action 1, key code 82) dismisses the popup. All other keys
        // are left unhandled.
        if (keyEvent.getAction() == 1 && keyCode == 82) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void setAnchorView(View view) {
        this.anchor = view;
    }

    @Override
    public final void setForceShowIcon(boolean forceShow) {
        // Applied to the adapter at once, so it affects rows the next time the adapter lays them
        // out.
        this.adapter.forceShowIcon = forceShow;
    }

    @Override
    public final void setGravityOffset(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public final void setGravityValue(int value) {
        // Stored on the window and read again by onSubMenuSelected as the submenu's starting
        // horizontal offset.
        this.popup.gravityValue = value;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public final void setForceShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.popup.setHorizontalOffset(offset);
    }
}
