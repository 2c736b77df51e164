/*
 * Declares the bound views and bindable variables of the web tutorial layout and offers static
 * factories to inflate or bind that layout. The views are a close link view, a header and a
 * WebView, all assigned once in the constructor. The view model and font id are stored here but
 * set through abstract setters that the subclass implements, so it can mark them dirty and rebind.
 * Every inflate and bind overload ends in inflateInternal or bind with the same layout resource,
 * using the default component when none is given.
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

import app.viewmodel.TutorialWebViewModel;

public abstract class CaldaToFragmentWebTutorialBinding extends ViewDataBinding {

    /**
     * Final and non-null: set once from the mapped bindings and never replaced for the life of the
     * binding.
     */
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.LinkTextView webTutorialCloseView;

    @NonNull
    public final android.widget.RelativeLayout webTutorialHeader;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Written only by the subclass's setViewModel, which also marks it dirty; assigning the field
     * directly would skip the rebind.
     */
    @Bindable
    public TutorialWebViewModel mViewModel;

    /**
     * Boxed so it can be null; the subclass unboxes a null to 0 before loading a typeface.
     */
    @Bindable
    public Integer mFontId;

    /**
     * The local field count is the number of observable fields the subclass registers, passed
     * straight to ViewDataBinding.
     */
    public CaldaToFragmentWebTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.caldato.sdk.android.ui.view.widget.LinkTextView webTutorialCloseView
        , android.widget.RelativeLayout webTutorialHeader
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webTutorialCloseView = webTutorialCloseView;
        this.webTutorialHeader = webTutorialHeader;
        this.webView = webView;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable TutorialWebViewModel ViewModel);

    @Nullable
    public TutorialWebViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFontId(@Nullable Integer FontId);

    @Nullable
    public Integer getFontId() {
        return mFontId;
    }
    /**
     * Delegates to the component overload with the default DataBindingComponent, which inflates
     * with no parent and no attachment.
     */
    @NonNull
    public static CaldaToFragmentWebTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentWebTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both component overloads inflate the same web tutorial layout resource; root and
     * attachToRoot follow LayoutInflater's usual meaning.
     */
    @NonNull
    @Deprecated
    public static CaldaToFragmentWebTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentWebTutorialBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_web_tutorial, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentWebTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentWebTutorialBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_web_tutorial, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout; the result is cast to this type, so the view
     * must come from the matching layout.
     */
    public static CaldaToFragmentWebTutorialBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentWebTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToFragmentWebTutorialBinding)bind(component, view, R.layout.coin_plus_fragment_web_tutorial);
    }
}
