/*
 * Handles two separate kinds of tap, chosen by the constructor that ran. The favourite-item
 * constructor sets mode 0 and stores the adapter, product and menu icon. Its onClick inflates a
 * menu, wires the menu entries to PopupItemClickListener, sizes the menu from a measure pass and
 * shows it beside the item. The side-menu constructor sets mode 1 and stores the fragment, a
 * tracking name and AppSettingsFragment's class. Its onClick records the name when it is non-empty
 * and then asks SideMenuFragment to open that class.
 */
package app.favorite.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import app.barcode.DebouncedClickListener;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;
import net.velnebex.passport.android.model.FavoriteProduct;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.hamburger.AppSettingsFragment;
import app.handler3.AdobeAnalyticsTracker;

/**
 * mode=0：弹出收藏商品的操作菜单（气泡菜单）；
 * mode=1：侧边菜单项点击，记录埋点后交由 SideMenuFragment 打开 AppSettingsFragment。
 */
public final class ItemMenuClickListener extends DebouncedClickListener {

    /**
     * Each constructor sets the mode itself, so the casts in onClick always match what was stored.
     */
    public final int mode;
    /**
     * The fields are typed Object because each mode stores different types: a FavoriteAdapter or a
     * SideMenuFragment, a FavoriteProduct or a String, and an anchor View or a Class.
     */
    public final Object adapter;
    public final Object product;
    public final int position;
    public final Object popupWindow;

    public ItemMenuClickListener(FavoriteAdapter adapter, FavoriteProduct product, int position, View menuIcon) {
        this.mode = 0;
        this.adapter = adapter;
        this.product = product;
        this.position = position;
        this.popupWindow = menuIcon;
    }

    public ItemMenuClickListener(SideMenuFragment sideMenuFragment, String str, int position) {
        this.mode = 1;
        this.adapter = sideMenuFragment;
        this.product = str;
        this.popupWindow = AppSettingsFragment.class;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Both branches call the superclass handler first.
                super.onClick(v);
                FavoriteAdapter adapter = (FavoriteAdapter) this.adapter;
                LayoutInflater layoutInflater =
                        (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                PopupWindow popup = new PopupWindow(adapter.context);
                // Inflated with no parent because the view becomes the popup's content.
                View container = LayoutInflater.from(adapter.context).inflate(R.layout.item_favorite_menu, null);

                // The single-delete entry is hidden for order items and for items that no longer
                // exist; the list-delete entry below is wired in every case.
                if ((((FavoriteProduct) product).isOrderItemFlag() || ((FavoriteProduct) product).isNoExistItemSummary())) {
                    container.findViewById(R.id.delete_single_layout).setVisibility(View.GONE);
                } else {
                    container.findViewById(R.id.delete_single_layout).setVisibility(View.VISIBLE);
                    // Each entry's listener receives this object, so it can read the adapter and
                    // product, and the popup, so it can dismiss it.
                    container.findViewById(R.id.delete_single_layout)
                            .setOnClickListener(new PopupItemClickListener(this, popup, 0));
                }

                container.findViewById(R.id.delete_multiple_layout)
                        .setOnClickListener(new PopupItemClickListener(this, popup, 1));
                // UNSPECIFIED lets the content measure to its natural size, which then sets the
                // popup's width and height explicitly.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                container.measure(spec, spec);
                // With clipping disabled the popup may extend past the screen edges.
                popup.setClippingEnabled(false);
                popup.setContentView(container);
                popup.setHeight(container.getMeasuredHeight());
                popup.setWidth(container.getMeasuredWidth());
                // Touchable outside and focusable, with a background set below, so the popup
                // reacts to touches outside itself.
                popup.setOutsideTouchable(true);
                popup.setTouchable(true);
                popup.setFocusable(true);
                popup.setBackgroundDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.favorite_menu_bg));
                popup.setElevation(adapter.context.getResources().getDimensionPixelSize(R.dimen.user_menu_layout_elevation));
                // Even positions anchor to the stored menu icon with a positive x offset; odd
                // positions anchor to the tapped view with the minus dimension, e.g. position 3
                // uses the negative offset.
                if (position % 2 == 0) {
                    int xOffset = adapter.context.getResources()
                            .getDimensionPixelSize(R.dimen.favorite_layout_margin12_popup_gravity_dimen);
                    popup.showAsDropDown((View) popupWindow, xOffset, 0, Gravity.BOTTOM);
                } else {
                    int xOffset = adapter.context.getResources()
                            .getDimensionPixelSize(R.dimen.favorite_layout_margin12_minus_popup_gravity_dimen);
                    popup.showAsDropDown(v, xOffset, 0, Gravity.BOTTOM);
                }
                return;
            }
            default: {
                super.onClick(v);
                String trackingName = (String) this.product;
                // A null or empty tracking name skips analytics, but the fragment is still opened.
                boolean empty = TextUtils.isEmpty(trackingName);
                SideMenuFragment fragment = (SideMenuFragment) this.adapter;
                if (!empty) {
                    ContextData contextData = new ContextData();
                    contextData.setVariable19(trackingName);
                    AdobeAnalyticsTracker.create(fragment.getContext())
                            .trackAction(fragment.getString(R.string.ADBM_PAGE_MUJI_MYPAGE_FAVORITE_LIST),
                                    contextData);
                }
                // The stored AppSettingsFragment class and the position are passed on to
                // SideMenuFragment.
                SideMenuFragment.startModalFragmentForResult(fragment, (Class) popupWindow, position);
                return;
            }
        }
    }
}
