/*
 * Abstract binding for a layout that shows a title text view beside a value text view inside a
 * frame. It holds the three views from that layout as final fields and two bindable strings, title
 * and value. The setters for those strings are left to a subclass, which pushes them into the
 * views, and the getters only return the last stored fields. Callers get an instance through the
 * static inflate or bind methods, which pass this layout's resource id to ViewDataBinding, and
 * then set title and value.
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

public abstract class CaldaToIncludeFundTransferAccountRegistrationConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final FrameLayout nameValueLayout;
    @NonNull
    public final TextView nameValueView;
    /**
     * The subclass's setTitle stores this before it schedules a rebind; getTitle reads it back,
     * and so does the binding pass.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public String mValue;

    public CaldaToIncludeFundTransferAccountRegistrationConfirmBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView nameTextView, @NonNull FrameLayout nameValueLayout, @NonNull TextView nameValueView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views arrive already located by the subclass, so these fields are final and are
        // assigned only once, here.
        this.nameTextView = nameTextView;
        this.nameValueLayout = nameValueLayout;
        this.nameValueView = nameValueView;
    }

    /**
     * Implementations must store the string in mTitle and schedule a rebind so the title view is
     * refreshed.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setValue(@Nullable String value);

    @Nullable
    public String getValue() {
        return mValue;
    }

    /**
     * Uses the default binding component from DataBindingUtil. With attachToRoot true the inflated
     * view is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static CaldaToIncludeFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no container layout parameters are applied and nothing is
     * attached.
     */
    @NonNull
    public static CaldaToIncludeFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    @NonNull
    public static CaldaToIncludeFundTransferAccountRegistrationConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for this layout id.
        return (CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_fund_transfer_account_registration_confirm, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_fund_transfer_account_registration_confirm, null, false, component);
    }
    @Deprecated
    public static CaldaToIncludeFundTransferAccountRegistrationConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToIncludeFundTransferAccountRegistrationConfirmBinding)ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_fund_transfer_account_registration_confirm);
    }
}
