/*
 * Exposes the typed binding for a fragment layout whose only child view is an included web view
 * binding, plus static inflate and bind entry points. The overloads without a component parameter
 * supply DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * the layout resource to ViewDataBinding.inflateInternal or bind and cast the result to this type.
 * setViewModel is left abstract for the concrete subclass, while getViewModel reads back the
 * @Bindable field.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RIdLinkViewModel;

public abstract class CaldaToFragmentRIdLinkViewBinding extends ViewDataBinding {

    /**
     * Binding object of the included web view layout, not a plain View; the subclass constructor
     * passes it in from its mapped views.
     */
    @NonNull
    public final CaldaToIncludeWebViewBinding rIdLinkWebView;

    @Bindable
    public RIdLinkViewModel mViewModel;

    public CaldaToFragmentRIdLinkViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CaldaToIncludeWebViewBinding rIdLinkWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rIdLinkWebView = rIdLinkWebView;
    }

    /**
     * Implemented by the subclass; whatever it stores in mViewModel is what getViewModel returns.
     */
    public abstract void setViewModel(@Nullable RIdLinkViewModel viewModel);
    @Nullable
    public RIdLinkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentRIdLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToFragmentRIdLinkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentRIdLinkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToFragmentRIdLinkViewBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_r_id_link_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentRIdLinkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated root is not attached, so the caller must add it to a
        // container itself.
        return (CaldaToFragmentRIdLinkViewBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_r_id_link_view, null, false, component);
    }

    public static CaldaToFragmentRIdLinkViewBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads without a component parameter.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentRIdLinkViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToFragmentRIdLinkViewBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_r_id_link_view);
    }
}
