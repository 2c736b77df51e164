/*
 * Declares the binding type for the notification detail layout: it holds the header view, the icon
 * view and the bindable NotificationDetailViewModel. Its static inflate and bind methods create or
 * attach a binding for that layout, and a concrete subclass supplies setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import app.viewmodel.NotificationDetailViewModel;

public abstract class CaldaToFragmentNotificationDetailBinding extends ViewDataBinding {

    /**
     * Views from the layout, handed in by the subclass constructor and fixed after construction.
     */
    public final LinearLayout notificationDetailHeaderView;
    public final DownloadIconImageView notificationDetailIconImageView;
    /**
     * Read through getViewModel. Assigning it is left to the subclass's setViewModel.
     */
    @Bindable
    public NotificationDetailViewModel mViewModel;

    public CaldaToFragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout notificationDetailHeaderView
        , DownloadIconImageView notificationDetailIconImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationDetailHeaderView = notificationDetailHeaderView;
        this.notificationDetailIconImageView = notificationDetailIconImageView;
    }

    public abstract void setViewModel(NotificationDetailViewModel viewModel);

    public NotificationDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false the inflated layout only takes
     * its layout parameters from root.
     */
    public static CaldaToFragmentNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the method above, but with an explicit component passed straight to inflateInternal.
     */
    @Deprecated
    public static CaldaToFragmentNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CaldaToFragmentNotificationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_notification_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    public static CaldaToFragmentNotificationDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentNotificationDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (CaldaToFragmentNotificationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_notification_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout and uses the default component.
     */
    public static CaldaToFragmentNotificationDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentNotificationDetailBinding bind(View view, Object component) {
        return (CaldaToFragmentNotificationDetailBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_fragment_notification_detail);
    }
}
