/*
 * Abstract binding for a layout with a title text view, a frame and a value text view, exposing
 * one bindable string, title. A subclass implements setTitle to store the string and schedule a
 * rebind, and getTitle returns the stored field. The static inflate and bind methods pass this
 * layout's resource id to ViewDataBinding, using the default binding component unless one is
 * passed in.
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

public abstract class CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameTextView;
    /**
     * The frame and the value view are exposed for callers to use directly; no bindable value is
     * declared for them here.
     */
    @NonNull
    public final FrameLayout nameValueLayout;
    @NonNull
    public final TextView nameValueView;
    /**
     * The subclass's setTitle writes this and getTitle reads it; it stays null until a title is
     * set.
     */
    @Bindable
    public String mTitle;

    /**
     * The views arrive already located by the subclass, so the fields are final and set only once.
     */
    public CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView nameTextView, @NonNull FrameLayout nameValueLayout, @NonNull TextView nameValueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.nameValueLayout = nameValueLayout;
        this.nameValueView = nameValueView;
    }

    /**
     * Implementations are expected to store into mTitle and request a rebind so the title view is
     * updated.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout without inflating a new one.
     */
    @NonNull
    public static CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on ViewDataBinding returning the binding registered for this layout id.
        return (CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm, null, false, component);
    }
    @Deprecated
    public static CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding)ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm);
    }
}
