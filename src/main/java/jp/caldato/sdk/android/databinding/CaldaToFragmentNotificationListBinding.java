/*
 * Declares the binding type for the notification list layout, holding the root FrameLayout, the
 * RecyclerView and a bindable NotificationListViewModel. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass the coin_plus_fragment_notification_list layout resource to inflateInternal
 * or bind, which return the concrete binding. The subclass supplies setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationListViewModel;

public abstract class CaldaToFragmentNotificationListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contents;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationListNotificationList;
    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel; it is null until
     * set.
     */
    @Bindable
    public NotificationListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass uses; the two views come from
     * the subclass's mapped bindings array.
     */
    public CaldaToFragmentNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contents
        , androidx.recyclerview.widget.RecyclerView notificationListNotificationList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contents = contents;
        this.notificationListNotificationList = notificationListNotificationList;
    }
    public abstract void setViewModel(@Nullable NotificationListViewModel viewModel);
    @Nullable
    public NotificationListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentNotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentNotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentNotificationListBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout; the returned binding reads its views from
        // that view tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentNotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentNotificationListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_notification_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentNotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentNotificationListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_notification_list, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentNotificationListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects the view's layout to be this one, so the binding produced is of this
        // type.
        return (CaldaToFragmentNotificationListBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_notification_list);
    }
}
