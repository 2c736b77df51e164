/*
 * Gives the empty notification list row a binding type with no views or variables. Callers either
 * inflate the layout or wrap an inflated one, and both paths use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

/** Binding of coin_plus_item_notification_list_empty (the "no notices" row). It binds no data. */
public abstract class CaldaToItemNotificationListEmptyBinding extends ViewDataBinding {
    protected CaldaToItemNotificationListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * There is no overload that takes a component, so the default component is the only one these
     * methods pass.
     */
    @NonNull
    public static CaldaToItemNotificationListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CaldaToItemNotificationListEmptyBinding>inflateInternal(inflater, R.layout.coin_plus_item_notification_list_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout; the result is cast to this type.
     */
    @NonNull
    public static CaldaToItemNotificationListEmptyBinding bind(@NonNull View view) {
        return (CaldaToItemNotificationListEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_plus_item_notification_list_empty);
    }
}
