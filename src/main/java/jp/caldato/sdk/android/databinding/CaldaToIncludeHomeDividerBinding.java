/*
 * Abstract binding for the home divider layout, with static inflate and bind helpers that all
 * resolve to R.layout.coin_plus_include_home_divider. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public abstract class CaldaToIncludeHomeDividerBinding extends ViewDataBinding {

    /**
     * Holds no views or variables of its own and forwards _localFieldCount unchanged;
     * CaldaToIncludeHomeDividerBindingImpl passes 0.
     */
    public CaldaToIncludeHomeDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static CaldaToIncludeHomeDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CaldaToIncludeHomeDividerBinding)ViewDataBinding
                .<CaldaToIncludeHomeDividerBinding>inflateInternal(inflater, R.layout.coin_plus_include_home_divider, null, false, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    public static CaldaToIncludeHomeDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToIncludeHomeDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToIncludeHomeDividerBinding)ViewDataBinding.<CaldaToIncludeHomeDividerBinding>inflateInternal(inflater, R.layout.coin_plus_include_home_divider, root, attachToRoot, component);
    }

    /**
     * Passing root lets the inflater use its layout params, and attachToRoot decides whether the
     * view is also added to it.
     */
    public static CaldaToIncludeHomeDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToIncludeHomeDividerBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToIncludeHomeDividerBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_include_home_divider);
    }

    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    public static CaldaToIncludeHomeDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
