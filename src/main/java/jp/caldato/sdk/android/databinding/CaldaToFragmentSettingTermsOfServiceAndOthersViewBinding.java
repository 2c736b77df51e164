/*
 * Holds the single view of the terms-of-service-and-others layout, a NonScrollListView, and offers
 * static inflate and bind entry points. The three overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * fixed layout resource to ViewDataBinding.inflateInternal or bind and return the result as this
 * type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding extends ViewDataBinding {
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.NonScrollListView settingTermsOfServiceAndOthersList;

    public CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.caldato.sdk.android.ui.view.widget.NonScrollListView settingTermsOfServiceAndOthersList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the view the subclass mapped into slot 1; being final, it keeps naming the
        // same list for the binding's life.
        this.settingTermsOfServiceAndOthersList = settingTermsOfServiceAndOthersList;
    }


    public static CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent and attachToRoot pass through unchanged; with attachToRoot false the parent
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, the same as passing a null parent and false to the fuller overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding bind(@NonNull android.view.View view) {
        // The view given should be the root of a view inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null and is passed on as is.
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_terms_of_service_and_others_view, root, attachToRoot, component);
    }
    @Deprecated
    public static CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_terms_of_service_and_others_view, null, false, component);
    }
    @Deprecated
    public static CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes that the binding found for the view belongs to this layout.
        return (CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_terms_of_service_and_others_view);
    }
}
