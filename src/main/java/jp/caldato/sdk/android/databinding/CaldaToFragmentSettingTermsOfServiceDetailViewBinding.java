/*
 * Exposes the NestedWebView of the terms-of-service detail layout together with static factories
 * for it. Overloads taking no component fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those hand the fixed layout resource to ViewDataBinding.inflateInternal or
 * bind and cast the result to this type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class CaldaToFragmentSettingTermsOfServiceDetailViewBinding extends ViewDataBinding {
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.NestedWebView termsOfServiceWebView;

    public CaldaToFragmentSettingTermsOfServiceDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.caldato.sdk.android.ui.view.widget.NestedWebView termsOfServiceWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned only here, from slot 1 of the views the subclass mapped.
        this.termsOfServiceWebView = termsOfServiceWebView;
    }

    public static CaldaToFragmentSettingTermsOfServiceDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; the parent also
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentSettingTermsOfServiceDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentSettingTermsOfServiceDetailViewBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingTermsOfServiceDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same call as the three-argument form, but with the caller's component, which may be
        // null.
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentSettingTermsOfServiceDetailViewBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_terms_of_service_detail_view, root, attachToRoot, component);
    }
    @Deprecated
    public static CaldaToFragmentSettingTermsOfServiceDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentSettingTermsOfServiceDetailViewBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_terms_of_service_detail_view, null, false, component);
    }
    @Deprecated
    public static CaldaToFragmentSettingTermsOfServiceDetailViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of bind is cast to this type, so the view should come from this layout.
        return (CaldaToFragmentSettingTermsOfServiceDetailViewBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_terms_of_service_detail_view);
    }
}
