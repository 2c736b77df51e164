/*
 * Declares the notification list row's binding. The row's RelativeLayout and its
 * DownloadIconImageView are public fields, and a NotificationListItemViewModel is a @Bindable
 * property that the implementation sets through the abstract setViewModel. The short inflate and
 * bind overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which pass this layout's id to ViewDataBinding.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationListItemViewModel;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

/** Binding of coin_plus_item_notification_list_notification (one row of the notification list). */
public abstract class CaldaToItemNotificationListNotificationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout homeNotificationListItemView;

    @NonNull
    public final DownloadIconImageView notificationListItemIconImageView;

    /**
     * getViewModel returns this field as it is, so null means no model is stored.
     */
    @Bindable
    protected NotificationListItemViewModel mViewModel;

    /**
     * The two views come from the implementation's mapped slots; _localFieldCount sizes its
     * observable slots.
     */
    protected CaldaToItemNotificationListNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout homeNotificationListItemView, DownloadIconImageView notificationListItemIconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeNotificationListItemView = homeNotificationListItemView;
        this.notificationListItemIconImageView = notificationListItemIconImageView;
    }

    public abstract void setViewModel(@Nullable NotificationListItemViewModel viewModel);

    @Nullable
    public NotificationListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToItemNotificationListNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with attachToRoot false supplies LayoutParams without adding the row; the
     * caller still has to add it.
     */
    @NonNull
    @Deprecated
    public static CaldaToItemNotificationListNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemNotificationListNotificationBinding>inflateInternal(inflater, R.layout.coin_plus_item_notification_list_notification, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToItemNotificationListNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, already inflated; the cast assumes the layout id
     * selects this binding type.
     */
    @Deprecated
    public static CaldaToItemNotificationListNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToItemNotificationListNotificationBinding) bind(component, view, R.layout.coin_plus_item_notification_list_notification);
    }
}
