/*
 * Holds a WebView, a bottom bar and two footer buttons of the stamp list layout, together with a
 * TransferViewModel reference and static inflate and bind factories. The short overloads add
 * DataBindingUtil's default component and forward to deprecated ones. Those pass the fixed layout
 * resource to inflateInternal or bind.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TransferViewModel;

abstract public class CaldaToFragmentStampListBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.LinearLayout webViewBottomView;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoBackButton;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoForwardButton;
    /**
     * Bindable, so layout expressions that read the model can be notified through its property id;
     * it is assigned through the subclass's setViewModel.
     */
    @Bindable
    public TransferViewModel mViewModel;

    public CaldaToFragmentStampListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        , android.widget.LinearLayout webViewBottomView
        , jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoBackButton
        , jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoForwardButton
    ) {
        // The local field count comes from the subclass and sizes the base class's observable
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments map one to one onto the fields; the two footer buttons share a type, so
        // swapping them would still compile.
        this.webView = webView;
        this.webViewBottomView = webViewBottomView;
        this.webViewGoBackButton = webViewGoBackButton;
        this.webViewGoForwardButton = webViewGoForwardButton;
    }
    /**
     * Implemented by the concrete binding, which decides which expressions a model change marks
     * dirty.
     */
    public abstract void setViewModel(@Nullable TransferViewModel viewModel);
    @Nullable
    public TransferViewModel getViewModel() {
        return mViewModel;
    }


    public static CaldaToFragmentStampListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentStampListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, leaving attachment to the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentStampListBinding bind(@NonNull android.view.View view) {
        // Binds an existing view of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentStampListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's component may be null.
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentStampListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_stamp_list, root, attachToRoot, component);
    }
    @Deprecated
    public static CaldaToFragmentStampListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentStampListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_stamp_list, null, false, component);
    }
    @Deprecated
    public static CaldaToFragmentStampListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding found for the view to this type.
        return (CaldaToFragmentStampListBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_stamp_list);
    }
}
