/*
 * Gives the load-more footer a binding type that exposes no views. Callers use it only to inflate
 * the footer layout or to wrap an existing footer view. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.caldato.sdk.android.R;

/**
 * Binding of the list footer shown while the next page loads; it has no variables.
 */
public abstract class CaldaToItemLoadMoreFooterBinding extends ViewDataBinding {

    public CaldaToItemLoadMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passing the parent with attachToRoot false lets the footer take its LayoutParams from that
     * parent without being added to it.
     */
    public static CaldaToItemLoadMoreFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToItemLoadMoreFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToItemLoadMoreFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToItemLoadMoreFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<CaldaToItemLoadMoreFooterBinding>inflateInternal(inflater, R.layout.coin_plus_item_load_more_footer, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent, the footer's root layout parameters are dropped, and the caller must add the
     * view itself.
     */
    @Deprecated
    public static CaldaToItemLoadMoreFooterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<CaldaToItemLoadMoreFooterBinding>inflateInternal(inflater, R.layout.coin_plus_item_load_more_footer, null, false, bindingComponent);
    }

    @Deprecated
    public static CaldaToItemLoadMoreFooterBinding bind(View view, Object bindingComponent) {
        return (CaldaToItemLoadMoreFooterBinding) bind(bindingComponent, view, R.layout.coin_plus_item_load_more_footer);
    }
}
