/*
 * Defines the row binding for the important-notification list. Its static inflate and bind helpers
 * all resolve to R.layout.coin_plus_include_home_important_notification_list_item, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 * CaldaToIncludeHomeImportantNotificationListItemBindingImpl passes the two views into the
 * constructor and implements setViewModel, while getViewModel reads the shared mViewModel field.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.ImportantNotificationItemViewModel;

/**
 * Base binding for one important-notification row. It exposes the icon TextView and the
 * FrameLayout row view, and holds the ImportantNotificationItemViewModel bound to the row.
 */
public abstract class CaldaToIncludeHomeImportantNotificationListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView homeImportantNotificationListItemIcon;
    @NonNull
    public final FrameLayout homeImportantNotificationListItemView;

    /**
     * Assigned by setViewModel in the subclass, which also marks the row dirty, calls
     * notifyPropertyChanged(27) and requests a rebind. It stays null until a model is set.
     */
    @Bindable
    public ImportantNotificationItemViewModel mViewModel;

    /**
     * Stores the two views exactly as the subclass constructor picks them from its binding slots.
     */
    public CaldaToIncludeHomeImportantNotificationListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView homeImportantNotificationListItemIcon,
        FrameLayout homeImportantNotificationListItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeImportantNotificationListItemIcon = homeImportantNotificationListItemIcon;
        this.homeImportantNotificationListItemView = homeImportantNotificationListItemView;
    }

    /**
     * An implementation must also mark the binding dirty and request a rebind, as the subclass
     * does, or the row keeps showing the previous message.
     */
    public abstract void setViewModel(@Nullable ImportantNotificationItemViewModel viewModel);

    @Nullable
    public ImportantNotificationItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and no attaching, using the component passed in.
     */
    @Deprecated
    public static CaldaToIncludeHomeImportantNotificationListItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToIncludeHomeImportantNotificationListItemBinding)ViewDataBinding.<CaldaToIncludeHomeImportantNotificationListItemBinding>inflateInternal(inflater, R.layout.coin_plus_include_home_important_notification_list_item, null, false, component);
    }

    public static CaldaToIncludeHomeImportantNotificationListItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToIncludeHomeImportantNotificationListItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (CaldaToIncludeHomeImportantNotificationListItemBinding)ViewDataBinding.<CaldaToIncludeHomeImportantNotificationListItemBinding>inflateInternal(inflater, R.layout.coin_plus_include_home_important_notification_list_item, root, attachToRoot, component);
    }

    public static CaldaToIncludeHomeImportantNotificationListItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view with the given component; the cast assumes the view was inflated from
     * this layout.
     */
    @Deprecated
    public static CaldaToIncludeHomeImportantNotificationListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CaldaToIncludeHomeImportantNotificationListItemBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_include_home_important_notification_list_item);
    }

    /**
     * Same as the overload above, with the default component.
     */
    public static CaldaToIncludeHomeImportantNotificationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
