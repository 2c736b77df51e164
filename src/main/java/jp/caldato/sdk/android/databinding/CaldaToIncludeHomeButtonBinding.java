/*
 * Abstract binding for a button layout whose root is a LinkLinearLayout, with three bindable
 * values: an icon string, a title string and a nullable Float for letter spacing. Subclasses
 * implement the setters to store each value and schedule a rebind, and the getters only return
 * what was stored. The static inflate and bind methods pass the layout's resource id to
 * ViewDataBinding.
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

import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;

public abstract class CaldaToIncludeHomeButtonBinding extends ViewDataBinding {
    /**
     * Root view of the layout; the text views inside it are not exposed by this class.
     */
    @NonNull
    public final LinkLinearLayout homeButtonBaseView;
    @Bindable
    public String mIcon;
    /**
     * Boxed so that it can be null; how a null value is applied is left to the subclass.
     */
    @Bindable
    public Float mLetterSpacing;
    @Bindable
    public String mTitle;

    public CaldaToIncludeHomeButtonBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull LinkLinearLayout homeButtonBaseView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeButtonBaseView = homeButtonBaseView;
    }

    /**
     * Implementations store the value into mIcon and request a rebind.
     */
    public abstract void setIcon(@Nullable String icon);

    @Nullable
    public String getIcon() {
        return mIcon;
    }

    public abstract void setLetterSpacing(@Nullable Float letterSpacing);

    @Nullable
    public Float getLetterSpacing() {
        return mLetterSpacing;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static CaldaToIncludeHomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToIncludeHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    @NonNull
    public static CaldaToIncludeHomeButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeHomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on ViewDataBinding returning the binding class for this layout id.
        return (CaldaToIncludeHomeButtonBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_home_button, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeHomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToIncludeHomeButtonBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_home_button, null, false, component);
    }
    @Deprecated
    public static CaldaToIncludeHomeButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToIncludeHomeButtonBinding)ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_home_button);
    }
}
