/*
 * Declares the bound views and view-model variable of the in-app web view layout, with static
 * factories to inflate or bind it. It holds the WebView, a bottom bar and go-back and go-forward
 * footer buttons. These are assigned once in the constructor and never change. The view model is
 * stored here but set through an abstract setter so the subclass can mark it dirty and rebind.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.WebViewModel;

public abstract class CaldaToFragmentWebViewBinding extends ViewDataBinding {

    /**
     * Final and non-null, filled from the mapped bindings when the subclass constructs this
     * object.
     */
    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.LinearLayout webViewBottomView;

    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoBackButton;

    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoForwardButton;

    /**
     * Changed only through setViewModel so that the change reaches the dirty flags.
     */
    @Bindable
    public WebViewModel mViewModel;

    /**
     * The local field count tells ViewDataBinding how many LiveData or observable fields the
     * subclass registers.
     */
    public CaldaToFragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        , android.widget.LinearLayout webViewBottomView
        , jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoBackButton
        , jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView webViewGoForwardButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.webViewBottomView = webViewBottomView;
        this.webViewGoBackButton = webViewGoBackButton;
        this.webViewGoForwardButton = webViewGoForwardButton;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable WebViewModel ViewModel);

    @Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component and inflates with no parent and no attachment.
     */
    @NonNull
    public static CaldaToFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both component overloads inflate the same web view layout resource, attaching to root only
     * when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static CaldaToFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentWebViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_web_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentWebViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_web_view, null, false, component);
    }
    /**
     * The view must come from this layout, since the result of bind is cast to this type.
     */
    public static CaldaToFragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToFragmentWebViewBinding)bind(component, view, R.layout.coin_plus_fragment_web_view);
    }
}
