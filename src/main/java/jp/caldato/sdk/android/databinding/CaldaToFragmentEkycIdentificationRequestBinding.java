/*
 * Declares the typed binding for the identification-request layout. It exposes the layout's footer
 * LinearLayout as a final field and holds a @Bindable VerificationViewModel in mViewModel. Every
 * inflate and bind overload targets the same layout resource. The overloads without a component
 * pass DataBindingUtil's default one, and concrete subclasses must implement setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.VerificationViewModel;

import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentEkycIdentificationRequestBinding extends ViewDataBinding {

    /**
     * Exposed through getViewModel; stays null until a subclass's setViewModel stores a model.
     */
    @Bindable
    public VerificationViewModel mViewModel;

    public final LinearLayout footer;

    /**
     * Only the footer is kept as a field; _bindingComponent, _root and _localFieldCount go
     * unchanged to ViewDataBinding.
     */
    public CaldaToFragmentEkycIdentificationRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
    }

    public abstract void setViewModel(VerificationViewModel viewModel);

    public VerificationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; when false, root only supplies
     * layout parameters.
     */
    public static CaldaToFragmentEkycIdentificationRequestBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentEkycIdentificationRequestBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                           boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<CaldaToFragmentEkycIdentificationRequestBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_ekyc_identification_request, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and no attachment, so the caller must place the returned root
     * view itself.
     */
    public static CaldaToFragmentEkycIdentificationRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentEkycIdentificationRequestBinding inflate(LayoutInflater inflater,
                                                                           Object bindingComponent) {
        return ViewDataBinding.<CaldaToFragmentEkycIdentificationRequestBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_ekyc_identification_request, null, false, bindingComponent);
    }

    /**
     * Binds an existing view, which must come from the identification-request layout, using the
     * default component.
     */
    public static CaldaToFragmentEkycIdentificationRequestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentEkycIdentificationRequestBinding bind(View view,
                                                                        Object bindingComponent) {
        return (CaldaToFragmentEkycIdentificationRequestBinding)bind(bindingComponent, view, R.layout.coin_plus_fragment_ekyc_identification_request);
    }
}
