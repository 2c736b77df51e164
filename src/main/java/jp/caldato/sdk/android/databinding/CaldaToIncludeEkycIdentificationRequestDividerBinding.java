/*
 * Declares a binding for a divider layout that has no bound views or variables. It offers static
 * factories to inflate that layout or bind an existing view to it, with the default component used
 * when none is passed.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public abstract class CaldaToIncludeEkycIdentificationRequestDividerBinding extends ViewDataBinding {

    /**
     * No view fields to assign; only the component, root and local field count go to
     * ViewDataBinding.
     */
    public CaldaToIncludeEkycIdentificationRequestDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static CaldaToIncludeEkycIdentificationRequestDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToIncludeEkycIdentificationRequestDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both component overloads inflate the same divider layout resource.
     */
    @NonNull
    @Deprecated
    public static CaldaToIncludeEkycIdentificationRequestDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToIncludeEkycIdentificationRequestDividerBinding>inflateInternal(inflater, R.layout.coin_plus_include_ekyc_identification_request_divider, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeEkycIdentificationRequestDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CaldaToIncludeEkycIdentificationRequestDividerBinding>inflateInternal(inflater, R.layout.coin_plus_include_ekyc_identification_request_divider, null, false, component);
    }
    /**
     * The result is cast to this type, so the view must come from the divider layout.
     */
    public static CaldaToIncludeEkycIdentificationRequestDividerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToIncludeEkycIdentificationRequestDividerBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToIncludeEkycIdentificationRequestDividerBinding)bind(component, view, R.layout.coin_plus_include_ekyc_identification_request_divider);
    }
}
